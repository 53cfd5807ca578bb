#!/bin/bash
# Unpacks the AARs that Maven copied to TARGET/aar-files (their classes go to the class path through
# TARGET/classes and TARGET/test-classes), then links src/main/res with their resources: writes the R classes
# to R_DIR and the resource package TARGET/rockyfly.ap_ that Robolectric reads
# (src/test/resources/com/android/tools/test_config.properties).
# Usage: aapt.sh TARGET R_DIR
set -e
target=$1 rdir=$2
args=() pkgs=()
mkdir -p "$target/classes" "$target/test-classes" "$rdir"
for f in "$target"/aar-files/main/*.aar; do
  name=$(basename "$f" .aar) d="$target/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    # what Debian's aapt (v1) cannot read: an <id> tag, a format on an android: attribute, an id used before its @+id,
    # a framework attribute newer than its framework-res (android:lStar, API 31)
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E \
      -e '/<attr name="android:lStar"\/>/d' \
      -e 's/<id name=("[^"]*")\/>/<item type="id" name=\1\/>/g' -e 's/(<attr) format="[a-z|]*" (name="android:)/\1 \2/g' -e 's/"@id\//"@+id\//g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$target/classes"; done
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
for f in "$target"/aar-files/test/*.aar; do
  [ -f "$f" ] && unzip -p "$f" classes.jar > "$target/monitor.jar" && unzip -qo "$target/monitor.jar" -x 'META-INF/*' -d "$target/test-classes"
done
extra=$(IFS=:; echo "com.garvavio.flightui:${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$rdir" -F "$target/rockyfly.ap_"
