#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin, see pom.xml). Needs: aapt (Debian package aapt), unzip, perl.
#  1. unzips every AAR that Maven resolved (lists written by dependency:build-classpath) into target/aar/<g>/<a>/<v>/,
#     rewrites their res for Debian's aapt (tools/aapt1-compat.pl), and extracts their classes.jar (+ libs/*.jar)
#     into target/classes (compile/runtime AARs) or target/test-classes (test-only AARs): both class paths see them
#  2. aapt: R.java for the app package and for every library package, plus the compiled resource apk target/resources.ap_
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Args: basedir target-dir local-repo app-package framework-res [drop-res-from-api]
set -euo pipefail
BASE=$1; TARGET=$2; REPO=$3; PKG=$4; FRAMEWORK=$5
DROP_FROM_API=${6:-}   # drop AAR res folders qualified -vNN with NN >= this (they name framework resources $FRAMEWORK lacks)
AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
mkdir -p "$GEN" "$CLASSES" "$TEST_CLASSES"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing (Debian's: apt-get install -y android-framework-res)" >&2; exit 1; }

# AAR file (in the local repository) -> its unpacked folder target/aar/<group/path>/<artifact>/<version>
unpacked() { local rel=${1#"$REPO"/}; echo "$AAR_DIR/$(dirname "$rel")"; }
split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
unpack_aar() {  # $1 aar file
  local d; d=$(unpacked "$1")
  rm -rf "$d"; mkdir -p "$d"
  unzip -qqo "$1" -d "$d"
  if [ -n "$DROP_FROM_API" ] && [ -d "$d/res" ]; then
    for q in "$d"/res/*-v[0-9]*; do
      [ -d "$q" ] || continue
      api=$(basename "$q" | grep -oE -- '-v[0-9]+' | tail -1 | tr -d -- '-v')
      [ "$api" -ge "$DROP_FROM_API" ] && rm -rf "$q"
    done
  fi
  [ -d "$d/res" ] && NEW_RES+=("$d/res")
  return 0
}

extract_classes() {  # $1 unpacked dir, $2 destination
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$dest"
  done
  rm -f "$dest/module-info.class" "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
  return 0
}

mapfile -t MAIN < <(split "$AAR_DIR/main.list")
mapfile -t ALL < <(split "$AAR_DIR/test.list")
declare -A IS_MAIN=()
for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done

# redo all AAR work when the resolved AAR set changed (build-classpath rewrites test.list only then)
stamp=$AAR_DIR/.prepared
if [ ! -f "$stamp" ] || [ "$AAR_DIR/test.list" -nt "$stamp" ] || [ ! -d "$CLASSES/androidx" ]; then
  find "$AAR_DIR" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  NEW_RES=()
  for a in "${ALL[@]}"; do unpack_aar "$a"; done
  # aapt v1 (Debian's) predates some aapt2-only res syntax that newer AARs use: rewrite the copies
  [ ${#NEW_RES[@]} -gt 0 ] && perl "$BASE/tools/aapt1-compat.pl" "${NEW_RES[@]}"
  for a in "${ALL[@]}"; do
    if [ -n "${IS_MAIN[$a]:-}" ]; then extract_classes "$(unpacked "$a")" "$CLASSES"
    else extract_classes "$(unpacked "$a")" "$TEST_CLASSES"; fi
  done
  touch "$stamp"
fi

# aapt: app res first (first -S wins), then libraries in Maven's resolution order (direct deps before their deps)
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for a in "${MAIN[@]}"; do
  d=$(unpacked "$a")
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
AAPT=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASE/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK"
  "${RES_ARGS[@]}" "${ASSETS[@]}"
  --custom-package "$PKG" --extra-packages "$EXTRA"
  -J "$GEN"
  -F "$TARGET/resources.ap_")
printf '%q ' "${AAPT[@]}" > "$TARGET/aapt-command.txt"; echo >> "$TARGET/aapt-command.txt"
"${AAPT[@]}" || { echo "aapt failed; command in $TARGET/aapt-command.txt" >&2; exit 1; }

# Robolectric reads this from the test class path (as AGP's unitTests.includeAndroidResources writes it)
mkdir -p "$TEST_CLASSES/com/android/tools"
# Robolectric 4.18.1 (DefaultManifestFactory) reads only these three keys; assets come from the apk (aapt -A)
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: ${#MAIN[@]} main AARs, ${#ALL[@]} in all, R for $PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
