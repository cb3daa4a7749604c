#!/usr/bin/env bash
# Finds the files that compile now, as one set: starts from the files that have no Kotlin error in
# the last whole-tree check (CHECK/errors.txt, by build/check.sh; its javac saw no Kotlin class
# while any Kotlin file failed, so its Java errors are not taken) and the stand-ins in stubs/, drops
# round by round those that fail when compiled with the rest alone, with the files that use them
# (build/dependents.py), until the rest compiles. With
# --pom it writes the set into pom.xml (the includes of maven-compiler-plugin and the files that the
# build's kotlinc is given, between their in-build marks), whole folders where it can.
# Usage: bash build/joinable.sh [CHECK] [--pom]     (CHECK: target/check)
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
check=${1:-target/check}
out=target/join
rm -rf "$out" && mkdir -p "$out"
# A copy of the class path's classes: a check that runs meanwhile may build target/classes anew.
( flock 9; cp -r target/classes "$out/classes"; cp target/classpath.txt "$out/" ) 9> /tmp/mbanking-check.lock
cp="$root/$out/classes:$(cat "$out/classpath.txt")"
. build/compilers.sh

grep '\.kt:' "$check/errors.txt" | cut -d: -f1 | sort -u > "$out/failing.txt"
{ find src/main/java -name '*.kt' -o -name '*.java'; find stubs -name '*.kt' -o -name '*.java' 2>/dev/null; } \
  | grep -v 'src/main/java/at/melnemex/mbanking/R\$\|/R\.java$\|/R\$[a-z]*\.java$\|\.[0-9]\+\.\(kt\|java\)$' \
  | grep -vxFf "$out/failing.txt" | not_left_out | sort > "$out/set.txt"
round=0
while :; do
  round=$((round + 1))
  while read -r f; do [ -f "$f" ] && echo "$f"; done < "$out/set.txt" > "$out/next.txt"; mv "$out/next.txt" "$out/set.txt"
  grep '\.kt$' "$out/set.txt" > "$out/kt.txt"; grep '\.java$' "$out/set.txt" > "$out/java.txt"
  rm -rf "$out/k" "$out/j"; mkdir -p "$out/k" "$out/j"
  : > "$out/bad.txt"
  if [ -s "$out/kt.txt" ]; then
    compile_kotlin "$out/k" "$cp" @"$out/kt.txt" @"$out/java.txt" > "$out/kotlinc.txt" 2>&1
    grep -oE '^[^ :]+\.kt:[0-9]+:[0-9]+: error' "$out/kotlinc.txt" | cut -d: -f1 | sort -u > "$out/bad.txt"
    if [ ! -s "$out/bad.txt" ] && grep -q '^exception:\|^error:' "$out/kotlinc.txt"; then
      grep -A3 '^exception:\|^error:' "$out/kotlinc.txt" >&2; exit 1
    fi
  fi
  if [ ! -s "$out/bad.txt" ] && [ -s "$out/java.txt" ]; then
    compile_java "$out/j" "$out/k:$cp" @"$out/java.txt" > "$out/javac.txt" 2>&1
    grep -oE '^[^ :]+\.java:[0-9]+: error' "$out/javac.txt" | cut -d: -f1 | sort -u > "$out/bad.txt"
  fi
  [ -s "$out/bad.txt" ] || break
  python3 build/dependents.py "$out/set.txt" "$out/bad.txt" > "$out/drop.txt"
  echo "round $round: $(wc -l < "$out/set.txt") files, $(wc -l < "$out/bad.txt") fail, $(wc -l < "$out/drop.txt") dropped with their users" >&2
  grep -vxFf "$out/drop.txt" "$out/set.txt" > "$out/next.txt"; mv "$out/next.txt" "$out/set.txt"
done
cat "$out/set.txt"
[ "${2:-}" = --pom ] || exit 0
python3 - "$out/set.txt" <<'PY'
import os, re, sys
files = set(open(sys.argv[1]).read().split())
def rel(f):
    return re.sub(r'^(src/main/java|stubs)/', '', f)
def whole(d):
    """True when every source file below folder d is in the set."""
    for base, _, names in os.walk(d):
        for n in names:
            p = os.path.join(base, n)
            if (n.endswith('.kt') or n.endswith('.java')) and p not in files and not re.search(r'/R\$?\w*\.java$|\.\d+\.(kt|java)$', p):
                return False
    return True
entries = set()
for f in files:
    d = os.path.dirname(f)
    top = None
    # a folder stands for its files only where the other source root has no folder of that path
    while d not in ('src/main/java', 'stubs', '') and whole(d) and not any(
            os.path.exists(os.path.join(r, rel(d))) for r in ('src/main/java', 'stubs') if not d.startswith(r)):
        top, d = d, os.path.dirname(d)
    entries.add(top or f)
entries = sorted(entries)
java = [rel(e) + ('/**/*.java' if os.path.isdir(e) else '') for e in entries if os.path.isdir(e) or e.endswith('.java')]
# kotlinc reads Java sources only when given them one by one
kotlin = [e for e in entries if os.path.isdir(e) or e.endswith('.kt')] + sorted(f for f in files if f.endswith('.java'))
pom = open('pom.xml').read()
pom = re.sub(r'(<!-- in-build:java -->\n).*?(\s*<!-- /in-build:java -->)', lambda m: m.group(1) + '\n'.join(
    f'                <include>{j.replace("$", "?")}</include>' for j in java) + m.group(2),
    pom, flags=re.S)  # an include does not match a $ as itself
pom = re.sub(r'(<!-- in-build:kotlin -->\n).*?(\s*<!-- /in-build:kotlin -->)', lambda m: m.group(1) + '\n'.join(
    f'                  <arg value="${{project.basedir}}/{k.replace("$", "$$")}"/>' for k in kotlin) + m.group(2),
    pom, flags=re.S)  # Ant reads $$ as $
open('pom.xml', 'w').write(pom)
PY
