#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, then runs Debian's aapt to make R and the
# resources apk that Robolectric loads (assets inside it). Skips what is already up to date.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-libs $t/test-classes/com/android/tools $t/tmp
# Builds run at once in one tree take turns here.
exec 9>$t/.android.lock
flock 9
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.apk
android_custom_package=$pkg
PROPS
if [ -f $t/app.apk ] && [ -f $t/classes/.aars ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build $t/aars -newer $t/app.apk | head -1)" ]; then
  exit 0
fi
rm -rf $t/aar && mkdir -p $t/aar
res=() pkgs=()
# The support library first, so that androidx's copy of the class files both ship wins.
for aar in $(find $t/aars -name '*.aar' | awk '{print (index($0,"/com/android/support/") ? 0 : 1) " " $0}' | sort | cut -d' ' -f2); do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  case "$aar" in */androidx/test/*) out=$t/test-libs ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi; done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # aapt 1 rejects the support library's attrs beside androidx's: its packages keep only their R.
  case "$aar" in */com/android/support/*) continue ;; esac
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
touch $t/classes/.aars
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf $t/r.new && mkdir -p $t/r.new $t/generated-sources
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $t/r.new -F $t/app.apk.new
rm -rf $t/generated-sources/r && mv $t/r.new $t/generated-sources/r && mv $t/app.apk.new $t/app.apk
