#!/usr/bin/env bash
# build-src.sh REPO_ROOT OUT_DIR
# The build list: links every file of REPO_ROOT/src/main/java into OUT_DIR, less the first-commit files that
# build/out-of-build.txt names (one path a line, relative to src/main/java; '#' starts a comment).
set -euo pipefail
root=$(realpath "$1"); out=$(realpath -m "$2")
rm -rf "$out"; mkdir -p "$out"
cp -as "$root/src/main/java/." "$out/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$root/build/out-of-build.txt" | while read -r f; do
  if [ -n "$f" ]; then rm -f "$out/$f"; fi
done
