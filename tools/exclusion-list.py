#!/usr/bin/env python3
"""Recomputes the pom's one exclusion list: compiles, puts every file with an error on the list, and repeats until
the build compiles. Run from the project root; --reset starts from an empty list (do so after adding classes, so that
the files that now compile come off). Each build makes target/classes anew, so no stale class hides a gap."""
import os, re, subprocess, sys

POM = 'pom.xml'
ROOTS = ['src/main/java/', 'stubs/']


def write(excluded):
    pom = open(POM).read()
    start = pom.index('-->', pom.index('<!-- EXCLUDED')) + 3
    end = pom.index('</excludes>')
    body = ''.join('\n            <exclude>%s</exclude>' % x for x in sorted(set(e.replace('$', '?') for e in excluded)))
    open(POM, 'w').write(pom[:start] + body + '\n          ' + pom[end:])


if '--reset' in sys.argv:
    write([])
for attempt in range(60):
    run = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    bad = set()
    for match in re.finditer(r'\[ERROR\] (/\S+?\.java):', run.stdout + run.stderr):
        for root in ROOTS:
            prefix = os.getcwd() + '/' + root
            if match.group(1).startswith(prefix):
                bad.add(match.group(1)[len(prefix):])
    excluded = re.findall(r'<exclude>(.*?)</exclude>', open(POM).read())
    print('pass %d: %d more files fail, %d excluded' % (attempt, len(bad), len(excluded)), flush=True)
    if run.returncode == 0:
        break
    if not bad:
        sys.exit((run.stdout + run.stderr)[-3000:])
    write(excluded + sorted(bad))
