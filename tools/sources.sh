#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: copies src/main/java less the paths listed in
# excluded-sources.txt (one path a line, then '# todo: ...' or '# out: ...') to the folder that
# kotlinc and javac compile. Usage: sources.sh BASEDIR DEST
set -euo pipefail
BASE=$1 DEST=$2
rm -rf "$DEST"; mkdir -p "$DEST"
cd "$BASE"
excluded=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' excluded-sources.txt 2>/dev/null | sort -u)
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort | comm -23 - <(echo "$excluded") |
  while read -r f; do mkdir -p "$DEST/$(dirname "${f#src/main/java/}")"; cp "$f" "$DEST/${f#src/main/java/}"; done
