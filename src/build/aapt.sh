#!/bin/bash
# Unpacks the AARs copied by maven-dependency-plugin, puts their classes on the class path
# (compile/runtime AARs -> target/classes, test-only AARs -> target/test-classes), and runs
# Debian's aapt (v1) to produce R.java for the app + every library package and a resource apk.
set -euo pipefail
T=$1; FW=$2; PKG=$3
BASE=$(cd "$(dirname "$0")/../.." && pwd)
U=$T/aar/unpacked; GEN=$T/generated-sources/r
rm -rf "$U" "$GEN"; mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes"
RES_ARGS=(); PKGS=()
for aar in "$T"/aar/all/*.aar; do
  name=$(basename "$aar" .aar); d=$U/$name
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$T/aar/main/$name.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    perl "$BASE/src/build/fixres.pl" "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FW" \
  -J "$GEN" \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
set +x
# core >= 1.7 references R.styleable.ColorStateListItem_android_lStar (API 31 attr, stripped for aapt1):
# alias it to the app-namespace lStar index so the field exists at run time.
find "$GEN" -name R.java -print0 | xargs -0 perl -pi -e \
  's/^(\s*)public static final int ColorStateListItem_lStar = (\d+);/$&\n$1public static final int ColorStateListItem_android_lStar = $2;/'
