"""Used by joinable.sh: prints the files of SET (a file a line) that fail (BAD) or use, directly or
through others, a top-level type that a failing file declares, so that one round drops all that
would fail in the rounds after it. Use is read from the text: the same package, an import or a
qualified name, and the name as a word. It may drop a file that a later round would have kept.
Usage: python3 build/dependents.py SET BAD"""
import collections, os, re, sys

files = open(sys.argv[1]).read().split()
bad = set(open(sys.argv[2]).read().split())
package, words, imports, text = {}, {}, {}, {}
for f in files:
    t = open(f, encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    package[f] = m.group(1) if m else ''
    words[f] = set(re.findall(r'\w+', t))
    imports[f] = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)', t, re.M))
    text[f] = t


def names(f):
    """The top-level names that file f declares."""
    found = {os.path.splitext(os.path.basename(f))[0]}
    if f.endswith('.kt'):
        found.add(os.path.basename(f)[:-3] + 'Kt')  # its top-level functions, as Java calls them
        found |= set(re.findall(r'^(?:[a-z]+\s+)*(?:class|interface|object|typealias)\s+(\w+)', text[f], re.M))
    return found


by_name = collections.defaultdict(set)  # a word: the files that hold it
for f in files:
    for w in words[f]:
        by_name[w].add(f)
drop, queue = set(bad), list(bad)
while queue:
    f = queue.pop()
    if f not in package:
        continue
    p = package[f]
    for n in names(f):
        for g in by_name.get(n, ()):
            if g not in drop and (package[g] == p or f'{p}.{n}' in imports[g] or f'{p}.*' in imports[g]
                                  or f'{p}.{n}' in text[g]):
                drop.add(g)
                queue.append(g)
print('\n'.join(sorted(drop)))
