#!/usr/bin/env python3
"""Writes the R class of each library package (argv[2:]: DIR or PACKAGE) from the app's R.txt
(argv[1]), as the Android build does: a DIR is an unpacked AAR, whose R class holds the symbols
that its own R.txt lists, a PACKAGE gets them all. The ids are the app's, so that library code and
app code read the same resources."""
import collections, os, re, sys

table = collections.OrderedDict()
for line in open(sys.argv[1]):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    table[(rtype, name)] = (kind, value)
out = os.path.join(os.path.dirname(sys.argv[1]), 'generated-sources', 'r')

for arg in sys.argv[2:]:
    if os.path.isdir(arg):
        manifest = open(os.path.join(arg, 'AndroidManifest.xml')).read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        symbols = os.path.join(arg, 'R.txt')
        wanted = {tuple(l.split(' ', 3)[1:3]) for l in open(symbols)} if os.path.exists(symbols) else set()
        if not wanted:
            continue
    else:
        package, wanted = arg, set(table)
    types = collections.OrderedDict()
    for key, (kind, value) in table.items():
        if key in wanted or (key[0] == 'styleable' and (key[0], key[1].split('_')[0]) in wanted):
            types.setdefault(key[0], []).append(f'    public static {kind} {key[1]} = {value};')
    # A framework attr newer than aapt's framework (android:lStar) is read from the library's own attr.
    for rtype, name in sorted(wanted):
        if rtype == 'styleable' and (rtype, name) not in table and (rtype, name.replace('_android_', '_', 1)) in table:
            types.setdefault(rtype, []).append(f'    public static int {name} = {table[(rtype, name.replace("_android_", "_", 1))][1]};')
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for rtype, fields in types.items():
            f.write(f'  public static final class {rtype} {{\n' + '\n'.join(fields) + '\n  }\n')
        f.write('}\n')
