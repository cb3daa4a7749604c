#!/usr/bin/env python3
"""Prints res/values/public.xml for aapt: it declares each id that only an @+id of the app's res
defines, and pins the id of each resource that the tree's R files name (at/melnemex/mbanking/R$*.java
and the libraries' R.java and R$*.java in src/main/java), so that those ids and the numbers written
in the code keep their values (but those of attrs and anims). Only resources that some res folder
given (-S DIR ...) defines are pinned: aapt refuses a public entry it can't find."""
import os, re, sys
from xml.etree import ElementTree

root, args = sys.argv[1], sys.argv[2:]
dirs = [args[i + 1] for i in range(0, len(args), 2) if args[i] == '-S']

defined, layout_ids = set(), set()
value_types = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
               'bool': 'bool', 'integer': 'integer', 'array': 'array', 'string-array': 'array',
               'integer-array': 'array', 'plurals': 'plurals', 'fraction': 'fraction', 'drawable': 'drawable'}
for d in dirs:
    if not os.path.isdir(d):
        continue
    for folder in os.listdir(d):
        kind = folder.split('-')[0]
        for name in os.listdir(os.path.join(d, folder)):
            path = os.path.join(d, folder, name)
            if kind != 'values':
                defined.add((kind, name.split('.')[0]))
            if not name.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8', errors='replace').read()
            if d.startswith(os.path.join(root, 'src')):
                layout_ids.update(re.findall(r'@\+id/([\w.]+)', text))
            if kind != 'values':
                continue
            try:
                elements = ElementTree.fromstring(text)
            except ElementTree.ParseError:
                continue
            for e in elements:
                n = e.get('name')
                if n is None:
                    continue
                if e.tag == 'item':
                    defined.add((e.get('type'), n))
                elif e.tag == 'declare-styleable':
                    defined.update(('attr', a.get('name')) for a in e.findall('attr')
                                   if ':' not in a.get('name', ':'))
                elif e.tag in value_types:
                    defined.add((value_types[e.tag], n))

# aapt v1 pins no id that only an @+id defines: such ids are declared here too.
layout_ids -= {name for kind, name in defined if kind == 'id'}
defined.update(('id', i) for i in layout_ids)
pinned, ids = {}, set()
field = re.compile(r'public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);')
for base, _, files in os.walk(os.path.join(root, 'src/main/java')):
    for f in sorted(files):
        if not re.fullmatch(r'R(\$\w+)?\.java', f):
            continue
        text = open(os.path.join(base, f), encoding='utf-8').read()
        if f == 'R.java':
            parts = re.split(r'public static final class (\w+)', text)[1:]
            sections = zip(parts[0::2], parts[1::2])
        else:
            sections = [(f[2:-5], text)]
        for kind, body in sections:
            if kind in ('styleable', 'attr', 'anim'):  # aapt v1 makes attr the first type, 0x7f01, anim's id
                continue
            for name, value in field.findall(body):
                value = int(value, 0)
                if (kind, name) in defined and (kind, name) not in pinned and value not in ids:
                    pinned[(kind, name)] = value
                    ids.add(value)

print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for name in sorted(layout_ids):
    print(f'    <item type="id" name="{name}" />')
for (kind, name), value in sorted(pinned.items(), key=lambda item: item[1]):
    print(f'    <public type="{kind}" name="{name}" id="0x{value:08x}" />')
print('</resources>')
