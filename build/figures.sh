#!/usr/bin/env bash
# Per part: how many of its files are in the build, and how many build/excluded/<part>.txt still lists.
cd "$(dirname "$0")/.."
parts=${PARTS_DIR:-../shared/parts}
printf '%-26s %8s %8s %8s\n' part files built listed
for list in build/excluded/p*.txt; do
  name=$(basename "$list")
  total=$(grep -c . "$parts/$name" 2>/dev/null || echo '?')
  listed=$(grep -c . "$list")
  built=$([ "$total" = '?' ] && echo '?' || echo $((total - listed)))
  printf '%-26s %8s %8s %8s\n' "${name%.txt}" "$total" "$built" "$listed"
done
