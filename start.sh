#!/usr/bin/env bash
# Starts the app: the server stand-in from stubs/ on 127.0.0.1:8765, then the launcher flow under
# Robolectric. Screens land in target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens
