#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK, no Gradle).
#
# Input : the .aar files copied by maven-dependency-plugin (copy-dependencies, includeTypes=aar)
#         to <build>/android/aar/main (main code) and <build>/android/aar/test (tests only).
# Output: - the AARs' classes.jar (and libs/*.jar) extracted into <build>/classes
#           (test-only AARs into <build>/test-classes), so kotlinc, javac and surefire see them;
#         - R.java for the app package and for every AAR package (--extra-packages), all with the
#           same ids, in <build>/generated-sources/r;
#         - <build>/android/resources.ap_ : binary resources + assets, read by Robolectric
#           through com/android/tools/test_config.properties (android_resource_apk).
#
# Needs Debian's packages aapt (v1) and android-framework-res.
# Usage: android-res.sh <project basedir> <build directory>
set -euo pipefail

BASE=${1:?project basedir}
OUT=${2:?build directory}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
A=$OUT/android
GEN=$OUT/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$OUT/classes" "$OUT/test-classes"
rm -rf "$GEN" "$A/x"; mkdir -p "$GEN" "$A/x/main" "$A/x/test"

# each .aar unpacked into a folder of its own: $A/x/<main|test>/<groupId.artifactId-version>
for kind in main test; do
  for f in "$A"/aar/$kind/*.aar; do
    [ -f "$f" ] || continue
    d="$A/x/$kind/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  done
done

extract_jar() { unzip -q -o "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'; }

res_args=()
packages=()
for aar in "$A"/x/main/*/; do
  aar=${aar%/}
  if [ -f "$aar/classes.jar" ]; then extract_jar "$aar/classes.jar" "$OUT/classes"; fi
  for j in "$aar"/libs/*.jar; do if [ -f "$j" ]; then extract_jar "$j" "$OUT/classes"; fi; done
  if [ -d "$aar/res" ] && [ -n "$(find "$aar/res" -type f -print -quit)" ]; then
    # What aapt2 accepts and aapt v1 does not, rewritten in the unpacked copy:
    #  - a format="..." on a framework attr inside <declare-styleable> ("already been defined");
    #  - the short form <id name="x"/> ("Found tag id where item is expected");
    #  - @id/x naming an id that only a later @+id/x of the same layout creates.
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:([^"]+)"/<attr name="android:\1"/g' \
      -e 's/<id name="([^"]+)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    find "$aar/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$aar/res")
  fi
  # An R class for every AAR whose R.txt names symbols: its classes.jar reads those fields.
  if [ -s "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done
for aar in "$A"/x/test/*/; do
  [ -d "$aar" ] || continue
  aar=${aar%/}
  if [ -f "$aar/classes.jar" ]; then extract_jar "$aar/classes.jar" "$OUT/test-classes"; fi
  for j in "$aar"/libs/*.jar; do if [ -f "$j" ]; then extract_jar "$j" "$OUT/test-classes"; fi; done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
if [ -d "$APP_ASSETS" ]; then assets=(-A "$APP_ASSETS"); fi

# App res first: with several -S the leftmost wins, --auto-add-overlay adds what only the libraries have.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP_MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$A/resources.ap_"

# aapt's javadoc is most of each R.java: dropped, so kotlinc and javac read a fifth as much.
find "$GEN" -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/\n?##gs' {} +

echo "android-res.sh: R for $(find "$GEN" -name R.java | wc -l) packages, $A/resources.ap_"
