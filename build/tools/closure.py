#!/usr/bin/env python3
"""The start's closure by names: files reached from App.kt and MainActivity.kt through the names they use
(same package, explicit and star imports, fully qualified names). A map, not a compiler.
Usage: closure.py REPO [--excluded]  prints the closure (or only its files still listed in build/excluded)."""
import os, re, sys, glob
repo = os.path.abspath(sys.argv[1]); src = os.path.join(repo, 'src/main/java')
ROOTS = ['ru/vk/store/tv/app/presentation/App.kt', 'ru/vk/store/tv/app/presentation/MainActivity.kt']
files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            p = os.path.relpath(os.path.join(d, f), src); files[p] = open(os.path.join(d, f), errors='replace').read()
strip = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)
decl = re.compile(r'^(?:[ \t]*(?:public|internal|private|protected|abstract|final|open|sealed|data|enum|annotation|inline|value|fun|static|expect|actual|suspend|operator|infix|tailrec|const|lateinit|override|external|fun interface|@\w+(?:\([^)]*\))?)\s+)*(?:class|interface|object|typealias|fun|val|var|@interface|enum)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', re.M)
by_name, pkg_of, text = {}, {}, {}
for p, t in files.items():
    t = strip.sub('', t); text[p] = t
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pk = m.group(1) if m else ''
    pkg_of[p] = pk
    names = {os.path.basename(p).split('.')[0]}
    for m in decl.finditer(t):
        line_start = t.rfind('\n', 0, m.start()) + 1
        if p.endswith('.java') or t[line_start:m.start()].strip() == '' and (m.start() - line_start) == 0 or not t[line_start:line_start + 1].isspace():
            names.add(m.group(1))
    for n in names: by_name.setdefault((pk, n), set()).add(p)
ident = re.compile(r'[A-Za-z_]\w*')
def deps(p):
    t = text[p]; out = set()
    imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?(?:\s+as\s+(\w+))?', t, re.M)
    stars = [pkg_of[p]]; explicit = {}
    for q, star, alias in imports:
        if star: stars.append(q)
        else:
            pk, _, n = q.rpartition('.'); explicit[alias or n] = (pk, n)
            out |= by_name.get((pk, n), set())
            pk2, _, n2 = pk.rpartition('.'); out |= by_name.get((pk2, n2), set())
    used = set(ident.findall(re.sub(r'^\s*(import|package)\s[^\n]*', '', t, flags=re.M)))
    if p.endswith('.java'): used = {n for n in used if n[0].isupper()}  # Java names classes, not top-level functions
    for n in used:
        for pk in stars: out |= by_name.get((pk, n), set())
    for q in set(re.findall(r'\b([a-z]\w*(?:\.[a-z]\w*)*)\.([A-Z]\w*)', t)):
        out |= by_name.get(q, set())
    return out - {p}
seen, todo = set(ROOTS), list(ROOTS)
while todo:
    for d in deps(todo.pop()):
        if d not in seen: seen.add(d); todo.append(d)
excl = set()
for f in glob.glob(os.path.join(repo, 'build/excluded/*.txt')):
    excl |= {l.strip() for l in open(f) if l.strip()}
for p in sorted(seen):
    if '--excluded' not in sys.argv or p in excl: print(p)
