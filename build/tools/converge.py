#!/usr/bin/env python3
"""Find the largest set of source files that compiles: compile, exclude each file with an error, repeat.
Usage: converge.py REPO [--start-empty] [--try PATH_OR_PART ...]: --try takes files (paths relative to
src/main/java) or whole parts (p06-install-pipeline) out of the lists first, then converges again.
Writes REPO/build/excluded/*.txt (parts' lists from ../shared/parts). Logs: /tmp/converge-REPO-N.log."""
import os, re, subprocess, sys, glob
repo = os.path.abspath(sys.argv[1]); os.chdir(repo)
parts = {}
for f in sorted(glob.glob(os.path.join(os.path.dirname(repo), 'shared/parts/p[0-9][0-9]-*.txt'))):
    if f.endswith('.missing.txt'): continue
    for l in open(f):
        if l.strip(): parts[l.strip()] = os.path.basename(f)
def read_excl():
    s = set()
    for f in glob.glob('build/excluded/*.txt'):
        for l in open(f):
            if l.strip(): s.add(l.strip()); parts.setdefault(l.strip(), os.path.basename(f))
    return s
def write_excl(s):
    by = {}
    for p in set(parts.values()): by[p] = []
    for f in sorted(s): by[parts[f]].append(f)
    for p, fs in by.items():
        open('build/excluded/' + p, 'w').write(''.join(x + '\n' for x in fs))
excl = set() if '--start-empty' in sys.argv else read_excl()
if '--try' in sys.argv:
    for t in sys.argv[sys.argv.index('--try') + 1:]:
        excl -= {f for f, p in parts.items() if p == t + '.txt'} | {t}
write_excl(excl)
pat = re.compile(r'staged/java/([^:\s\]]+\.(?:kt|java))')
it = 0
while True:
    it += 1
    env = dict(os.environ, MAVEN_OPTS='-Xmx8g')
    r = subprocess.run(['mvn', '-B', '-o', '-pl', 'app', '-am', 'compile'], capture_output=True, text=True, env=env)
    log = r.stdout + r.stderr
    open(f'/tmp/converge-{os.path.basename(repo)}-{it}.log', 'w').write(log)
    if r.returncode == 0:
        print(f'iteration {it}: compiles with {len(parts) - len(excl)} files', flush=True); break
    bad = set()
    for line in log.splitlines():
        if line.startswith(('e: ', '[ERROR] ')):
            for m in pat.finditer(line): bad.add(m.group(1))
    for f in bad - set(parts):  # a file written since the parts were listed goes with its folder's part
        if os.path.exists(os.path.join('src/main/java', f)):
            near = [p for g, p in parts.items() if os.path.dirname(g) == os.path.dirname(f)]
            parts[f] = near[0] if near else 'p12-di-wiring.txt'
    bad &= set(parts)
    bad -= excl
    if not bad:
        print(f'iteration {it}: failed with no file to blame; see /tmp/converge-{os.path.basename(repo)}-{it}.log', flush=True); sys.exit(1)
    excl |= bad
    write_excl(excl)
    print(f'iteration {it}: excluded {len(bad)} more, {len(parts) - len(excl)} left', flush=True)
