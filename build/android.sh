#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, then runs Debian's aapt to make R and the
# resources apk that Robolectric loads (assets inside it).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t
# Builds run at once in one tree take turns here.
exec 9>$t/.android.lock
flock 9
rm -rf $t/aar $t/generated-sources/r && mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/tmp
res=() pkgs=()
# The support library first, so that androidx's copy of the class files both ship wins.
for aar in $(find $t/aars -name '*.aar' | sort | awk '{print (index($0,"/com/android/support/") ? 0 : 1) " " $0}' | sort -s -k1,1 | cut -d' ' -f2); do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  case "$aar" in */androidx/test/*) out=$t/test-classes ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # aapt 1 rejects the support library's attrs beside androidx's: its packages keep only their R.
  case "$aar" in */com/android/support/*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/app.apk
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.apk
android_custom_package=$pkg
PROPS
