#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# (transitive and test-scope too) to target/aar. It unzips each AAR's classes into target/classes,
# links the app's and the AARs' resources with Debian's aapt (R.java per package and
# target/android/resources.ap_), and writes Robolectric's test_config.properties.
set -euo pipefail
APP_PKG="$1"; BASE="$(cd "$2" && pwd)"; OUT="$BASE/target"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
mkdir -p "$OUT/classes"
for aar in "$OUT"/aar/*.aar; do
  d="${aar%.aar}"; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    # META-INF/*.kotlin_module stays: Kotlin finds a library's top-level functions through it
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$OUT/classes"
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$OUT/classes" 2>/dev/null || true; fi
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt2-only syntax in compiled AAR values -> aapt(1) syntax
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
  RES_ARGS+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

GEN="$OUT/generated-sources/r"; APK_DIR="$OUT/android"
rm -rf "$GEN"; mkdir -p "$GEN" "$APK_DIR"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$APK_DIR/resources.ap_"

CFG="$OUT/robolectric-config/com/android/tools"; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK_DIR/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: R for $APP_PKG + ${#PKGS[@]} AAR packages; $APK_DIR/resources.ap_"
