#!/usr/bin/env bash
# Per part: how many of its files are in the build, and how many build/excluded/<part>.txt still lists.
# A file that was merged into another and deleted (A.2.kt into A.kt), or moved or renamed since the parts were
# listed, no longer counts.
cd "$(dirname "$0")/.."
parts=$(cd "${PARTS_DIR:-../shared/parts}" 2>/dev/null && pwd)
printf '%-26s %8s %8s %8s\n' part files built listed
for list in build/excluded/p*.txt; do
  name=$(basename "$list")
  listed=$(grep -c . "$list")
  if [ -n "$parts" ] && [ -f "$parts/$name" ]; then
    total=$(cd src/main/java && while read -r f; do [ -f "$f" ] && echo; done < "$parts/$name" | wc -l)
    built=$((total - listed))
  else
    total='?'; built='?'
  fi
  printf '%-26s %8s %8s %8s\n' "${name%.txt}" "$total" "$built" "$listed"
done
