#!/usr/bin/env python3
"""Resolve a flat, locked dependency list from Maven Central POMs (highest version wins)."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET, json
R = "https://repo.maven.apache.org/maven2"
CACHE = "/tmp/resolve-cache"; os.makedirs(CACHE, exist_ok=True)
NS = "{http://maven.apache.org/POM/4.0.0}"
def fetch(g, a, v, ext="pom"):
    p = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    c = os.path.join(CACHE, p.replace('/', '_'))
    if os.path.exists(c):
        d = open(c, 'rb').read(); return d or None
    try: d = urllib.request.urlopen(f"{R}/{p}", timeout=60).read()
    except Exception: d = b""
    open(c, 'wb').write(d); return d or None
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 0.5, 'rc': 0.8}.get(re.sub(r'\d+', '', p).lower(), 1 if p in ('jre','android') else 0.9)
            out.append((1 if q < 1 else 1.5, q, p))
    return out
def t(e, n):
    x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
poms = {}
def load(g, a, v):
    k = (g, a, v)
    if k in poms: return poms[k]
    d = fetch(g, a, v)
    if d is None: poms[k] = None; return None
    root = ET.fromstring(d)
    props, dm = {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = load(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pp: props.update(pp['props']); dm.update(pp['dm'])
    pv = v
    props.update({'project.version': pv, 'version': pv, 'pom.version': pv, 'project.groupId': g, 'project.parent.version': t(par,'version') if par is not None else pv})
    pe = root.find(NS + 'properties')
    if pe is not None:
        for x in pe: props[x.tag.replace(NS, '')] = (x.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s: s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    deps = []
    for x in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        dg, da, dv = sub(t(x, 'groupId')), sub(t(x, 'artifactId')), sub(t(x, 'version'))
        if t(x, 'scope') == 'import' and dv:
            ip = load(dg, da, dv)
            if ip: dm.update({kk: vv for kk, vv in ip['dm'].items() if kk not in dm})
        elif dv: dm[(dg, da)] = dv
    for x in root.findall(f'{NS}dependencies/{NS}dependency'):
        sc = t(x, 'scope') or 'compile'
        if sc not in ('compile', 'runtime') or t(x, 'optional') == 'true': continue
        dg, da = sub(t(x, 'groupId')), sub(t(x, 'artifactId'))
        dv = sub(t(x, 'version')) or dm.get((dg, da))
        if dv and dv.startswith('['): dv = dv.strip('[]()').split(',')[0]
        deps.append((dg, da, dv, t(x, 'type')))
    pk = sub(t(root, 'packaging')) or 'jar'
    poms[k] = {'props': props, 'dm': dm, 'deps': deps, 'pk': pk}
    return poms[k]
def variant(g, a, v):
    for suf in ('-android', '-jvm'):
        if not a.endswith(suf) and fetch(g, a + suf, v): return a + suf
    return a
roots = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
excl = set(sys.argv[3].split(',')) if len(sys.argv) > 3 else set()
pins = {}
for r in roots:
    g, a, v = r[0].split(':'); pins[(g, variant(g, a, v))] = v
chosen, constraints = {}, {}
queue = [(g, a, v) for (g, a), v in pins.items()]
while queue:
    g, a, v = queue.pop()
    if f"{g}:{a}" in excl or g == 'org.jetbrains.kotlin' and a.startswith('kotlin-stdlib') and a != 'kotlin-stdlib': continue
    a = variant(g, a, v) if g.startswith('androidx') or g.startswith('org.jetbrains.kotlinx') else a
    k = (g, a)
    if k in pins: v = pins[k]
    cur = chosen.get(k)
    if cur and vkey(cur) >= vkey(v): continue
    p = load(g, a, v)
    if p is None: print("MISSING", g, a, v, file=sys.stderr); continue
    chosen[k] = v
    for dg, da, dv, dt in p['deps']:
        if dv: queue.append((dg, da, dv))
out = []
for (g, a), v in sorted(chosen.items()):
    if (g, a + '-android') in chosen or (g, a + '-jvm') in chosen or g in ('com.android.support', 'android.arch.core', 'android.arch.lifecycle') or (g == 'androidx.room' and not a.endswith(('-android', '-jvm'))): continue
    p = load(g, a, v); typ = 'aar' if p['pk'] == 'aar' else 'jar'
    if p['pk'] == 'pom': typ = 'pom'
    out.append(f"{g}:{a}:{v}:{typ}")
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
print(len(out), "artifacts")
