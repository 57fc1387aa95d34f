#!/usr/bin/env bash
# Copies src/main/java to the build's source folder, less the files listed in excluded-sources.txt
# (paths under src/main/java; '#' starts a comment): the files that don't compile yet.
# usage: filter-src.sh <out-dir>
set -euo pipefail
out=$1
rm -rf "$out"; mkdir -p "$out"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$out.all"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' excluded-sources.txt | sort -u > "$out.excluded"
comm -23 "$out.all" "$out.excluded" | while read -r f; do
  mkdir -p "$out/$(dirname "$f")"; cp "src/main/java/$f" "$out/$f"
done
