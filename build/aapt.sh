#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR libraries that
# maven-dependency-plugin copied to target/aars (their classes go to
# target/classes, test AARs to target/test-aar-classes) and runs aapt over
# src/main/res and each library's res, making R.java and target/app.ap_.
set -euo pipefail
FRAMEWORK_RES="$1"
T="${2:-target}"
cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/aar-unpacked"
res_args=()
packages=(com.melsanor.jtab)  # JTabLayout (stubs/) reads its resources from the app's res
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest="$T/classes"
    case "$name" in androidx.test*) dest="$T/test-aar-classes";; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
  fi
  case "$name" in androidx.test*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    res_args+=(-S "$dir/res")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]:-}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
