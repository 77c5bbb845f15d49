#!/usr/bin/env python3
"""Flat dependency resolver for Android libraries (Gradle-style: highest version wins).
Usage: resolve.py g:a:v ... > deps.xml   Prints <dependency> entries (type aar/jar) with exclusions *:*.
Reads POMs from the Maven registry (cached in POMCACHE)."""
import sys, os, re, urllib.request, xml.etree.ElementTree as ET
REPO = os.environ.get('REPO', 'https://repo.maven.apache.org/maven2')
CACHE = os.environ.get('POMCACHE', 'target/pomcache')
NS = '{http://maven.apache.org/POM/4.0.0}'
def fetch(g, a, v, ext='pom'):
    p = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    c = os.path.join(CACHE, p.replace('/', '_'))
    if os.path.exists(c):
        return open(c, 'rb').read() or None
    try:
        d = urllib.request.urlopen(f"{REPO}/{p}", timeout=60).read()
    except Exception as e:
        d = b''
    open(c, 'wb').write(d)
    return d or None
def exists(g, a, v, ext):
    p = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    c = os.path.join(CACHE, 'HEAD_' + p.replace('/', '_'))
    if os.path.exists(c): return open(c).read() == '1'
    try:
        r = urllib.request.urlopen(urllib.request.Request(f"{REPO}/{p}", method='HEAD'), timeout=60); ok = r.status == 200
    except Exception: ok = False
    open(c, 'w').write('1' if ok else '0'); return ok
def vkey(v):
    parts = re.split(r'[.\-]', v)
    k = []
    for x in parts:
        if x.isdigit(): k.append((2, int(x), ''))
        else:
            low = x.lower()
            rank = 0 if any(low.startswith(s) for s in ('alpha', 'beta', 'rc', 'm', 'eap', 'dev')) else 1
            k.append((rank, 0, low))
    while len(k) < 4: k.append((1.5, 0, ''))
    return k
def t(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else None
_poms = {}
def pom(g, a, v):
    key = (g, a, v)
    if key in _poms: return _poms[key]
    d = fetch(g, a, v)
    if not d: _poms[key] = None; return None
    root = ET.fromstring(d)
    props = {}
    parent = root.find(NS + 'parent'); pinfo = None
    if parent is not None:
        pinfo = pom(t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'))
        if pinfo: props.update(pinfo['props'])
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    props['project.version'] = v; props['project.groupId'] = g
    def interp(s):
        if s is None: return None
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = dict(pinfo['dm']) if pinfo else {}
    dme = root.find(NS + 'dependencyManagement')
    if dme is not None:
        for d_ in dme.iter(NS + 'dependency'):
            dm[(interp(t(d_, 'groupId')), interp(t(d_, 'artifactId')))] = interp(t(d_, 'version'))
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d_ in de.findall(NS + 'dependency'):
            dg, da = interp(t(d_, 'groupId')), interp(t(d_, 'artifactId'))
            dv = interp(t(d_, 'version')) or dm.get((dg, da))
            scope = t(d_, 'scope') or 'compile'
            if scope in ('test', 'provided', 'system', 'import') or t(d_, 'optional') == 'true': continue
            deps.append((dg, da, dv))
    info = {'packaging': t(root, 'packaging') or 'jar', 'deps': deps, 'props': props, 'dm': dm}
    _poms[key] = info
    return info
def clean(v):
    if not v: return None
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1) if m else v
def main():
    roots = [x.split(':') for x in sys.argv[1:]]
    sel = {(g, a): v for g, a, v in roots}
    for it in range(50):
        changed = False; visited = set(); present = set(); constraints = {}
        stack = [(g, a) for g, a, v in roots]
        while stack:
            g, a = stack.pop()
            if (g, a) in visited: continue
            visited.add((g, a))
            info = pom(g, a, sel[(g, a)])
            if not info: print(f"<!-- MISSING POM {g}:{a}:{sel[(g, a)]} -->", file=sys.stderr); continue
            for (cg, ca), cv in info['dm'].items():
                cv = clean(cv)
                if cv and cg and cg.startswith('androidx'):  # Gradle constraints published as dependencyManagement
                    if (cg, ca) not in constraints or vkey(cv) > vkey(constraints[(cg, ca)]): constraints[(cg, ca)] = cv
            for dg, da, dv in info['deps']:
                dv = clean(dv)
                if not dv:
                    if (dg, da) not in sel: print(f"<!-- no version for {dg}:{da} (from {g}:{a}) -->", file=sys.stderr); continue
                    dv = sel[(dg, da)]
                if (dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)]):
                    sel[(dg, da)] = dv; changed = True
                stack.append((dg, da))
        for k, cv in constraints.items():
            if k in visited and vkey(cv) > vkey(sel[k]): sel[k] = cv; changed = True
        if not changed: break
    sel = {k: v for k, v in sel.items() if k in visited}
    for (g, a), v in sorted(sel.items()):
        info = pom(g, a, v)
        pk = info['packaging'] if info else '?'
        if pk == 'pom': continue
        typ = 'aar' if (pk == 'aar' and exists(g, a, v, 'aar')) else 'jar'
        if typ == 'jar' and not exists(g, a, v, 'jar'):
            if exists(g, a, v, 'aar'): typ = 'aar'
            else: print(f"<!-- NO FILE {g}:{a}:{v} -->", file=sys.stderr); continue
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              + (f"<type>{typ}</type>" if typ != 'jar' else '')
              + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
main()
