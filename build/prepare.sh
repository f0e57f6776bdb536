#!/usr/bin/env bash
# Runs at generate-sources (pom.xml). Stages the sources that are in the build: everything under
# src/main/java and stubs/java but the paths README.md lists under "Not yet built" (one place for Java
# and Kotlin alike); puts each aar's classes on the classpath (target/classes); runs Debian's aapt
# over the app's res and every aar's res, writing R for the app and each library package into the
# staged sources, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
STAGED=$T/staged/java
rm -rf "$T/staged" "$T/aar"
mkdir -p "$STAGED" "$T/classes" "$T/test-classes/com/android/tools"

# 1. sources
sed -n '/^## Not yet built/,/^## /p' README.md | grep -o '^- `[^`]*`' | sed 's/^- `//; s/`$//' > "$T/not-built.txt" || true
for root in src/main/java stubs/java; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    path="$root/$f"
    skip=
    while read -r out; do
      [ -n "$out" ] || continue
      case "$path" in "$out"|"$out"/*|"${out%/}"/*) skip=1; break;; esac
    done < "$T/not-built.txt"
    [ -n "$skip" ] || { mkdir -p "$STAGED/$(dirname "$f")"; cp "$path" "$STAGED/$f"; }
  done
done

# 2. aars
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done

# 3. resources
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.valnodor.dynamiwrap$' | paste -sd: -)
aapt package -f -m -J "$STAGED" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.valnodor.dynamiwrap
PROPS
