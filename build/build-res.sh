#!/bin/bash
# Called by exec-maven-plugin at generate-sources: build-res.sh <basedir> <build dir>
# Expects maven-dependency-plugin:copy-dependencies to have put the AAR files into
# <build>/aars (compile/runtime scope) and <build>/test-aars (test scope).
set -euo pipefail
BASE=$1; OUT=$2
FW=${FRAMEWORK_RES_APK:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=and.mms.ezhuthani
GEN=$OUT/generated-sources/r
X=$OUT/aar-unpacked
mkdir -p "$GEN" "$X" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/test-aar-classes"

SARGS=(); PKGS=()
for aar in "$OUT"/aars/*.aar; do
  d=$X/$(basename "$aar" .aar)
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  # library classes -> target/classes (so they are on both compile and test classpath)
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$OUT/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes"; fi; done
  # library resources -> aapt -S; library package -> --extra-packages (library code uses <its package>.R)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 does not know the aapt2 shorthand <id name="x"/> (lifecycle/savedstate 2.3+/1.1+): rewrite it
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    SARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$OUT"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$X/tmp-classes.jar" && unzip -qo "$X/tmp-classes.jar" -d "$OUT/test-aar-classes"
done
rm -f "$X/tmp-classes.jar"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v "^$APP_PKG\$" | sort -u | paste -sd:)

ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${SARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" -F "$OUT/app.ap_" \
  --extra-packages "$EXTRA"

# Robolectric "build system API" file, read from the test classpath
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/app.ap_
android_custom_package=$APP_PKG
PROPS
