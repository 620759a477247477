#!/usr/bin/env bash
# usage: android-prep.sh <basedir> <app-package>   (run by antrun in generate-sources)
# Unpacks the AAR libraries' classes into the class dirs, and runs Debian's aapt to make R
# for the app and for every library package.
set -euo pipefail
B=$1; APP_PKG=$2
T=$B/target; GEN=$T/generated-sources/r; AAR=$T/aar
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  mkdir -p "$out" "$AAR/$kind"
  stamp=$out/.aar-classes.stamp   # lives in the class dir: deleting that dir re-unpacks
  for f in "$AAR/$kind-files"/*.aar; do
    [ -e "$f" ] || continue
    d=$AAR/$kind/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ] || [ ! -e "$stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qq -o "$f" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        # kotlinc reads every META-INF/*.kotlin_module of a class dir: keep them all by
        # prefixing the AAR name (two AARs may both ship e.g. core_release.kotlin_module)
        mods=$(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true)
        if [ -z "$mods" ]; then unzip -qq -o "$j" -d "$out"; continue; fi
        unzip -qq -o "$j" -d "$out" -x 'META-INF/*.kotlin_module'
        for m in $mods; do
          mkdir -p "$out/META-INF"; unzip -p "$j" "$m" > "$out/META-INF/$(basename "$d")__$(basename "$m")"
        done
      done
      if [ -d "$d/res" ]; then
        # aapt v1 does not know the <id name=".."/> shorthand of aapt2-era AARs
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        # Debian's framework table is API 29: drop android:lStar (API 31)
        find "$d/res" -name '*.xml' -exec sed -i -E 's#<attr name="android:lStar"\s*/>##g; s# android:lStar="[^"]*"##g' {} +
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<item name="android:lStar">[^<]*</item>##g' {} +
      fi
    fi
  done
  touch "$stamp"
done
rm -rf "$GEN"; mkdir -p "$GEN" "$T/test-classes/com/android/tools"
FW=/usr/share/android-framework-res/framework-res.apk
RES=(); [ -d "$B/src/main/res" ] && RES+=(-S "$B/src/main/res")
PKGS=()
for d in "$AAR"/main/*/ "$AAR"/test/*/; do
  [ -d "$d" ] || continue
  # skip AARs no longer in the dependency list (stale unpack dirs)
  [ -e "$(dirname "$d")-files/$(basename "$d").aar" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FW" -A "$B/src/main/assets" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
# Staged compile: copy the first-commit sources that are in the build (all but build/not-yet-in.txt)
S=$T/staged-src; rm -rf "$S"; mkdir -p "$S"
(cd "$B/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$T/all-src.txt"
grep -v '^#' "$B/build/not-yet-in.txt" | sed '/^$/d' | sort > "$T/out-src.txt" || true
comm -23 "$T/all-src.txt" "$T/out-src.txt" > "$T/in-src.txt"
(cd "$B/src/main/java" && tar cf - -T "$T/in-src.txt") | (cd "$S" && tar xf -)
echo "android-prep: $(find "$GEN" -name R.java | wc -l) R.java files; ${#RES[@]} -S args; $(wc -l < "$T/in-src.txt") first-commit files in the build"
