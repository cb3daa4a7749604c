#!/usr/bin/env python3
"""Copies an AAR's res folder (argv[1]) to argv[2] in the form that Debian's aapt (v1, Android 10)
reads: folders for SDK levels above that framework's (29) left out; framework attributes it lacks
(argv[3] lists those it has) left out where they are named; a dimen in percent as a fraction, one
with no unit as a float; aapt2's <id> and <macro> tags written the old way (a macro's value put
where it is named); attrs named twice in one declare-styleable kept once, the framework's without a
format of their own; and each @+id of a layout defined in values too."""
import os, re, shutil, sys

source, dest, framework = sys.argv[1], sys.argv[2], set(open(sys.argv[3]).read().split())
MAX_SDK = 29
shutil.rmtree(dest, ignore_errors=True)
os.makedirs(dest)
files = []
for folder in sorted(os.listdir(source)):
    level = re.search(r'-v(\d+)$', folder)
    if level and int(level.group(1)) > MAX_SDK:
        continue
    os.makedirs(os.path.join(dest, folder))
    for name in os.listdir(os.path.join(source, folder)):
        shutil.copy(os.path.join(source, folder, name), os.path.join(dest, folder, name))
        files.append(os.path.join(dest, folder, name))

macros, texts, ids = {}, {}, set()
for path in files:
    if path.endswith('.xml'):
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        texts[path] = text
        ids.update(re.findall(r'@\+id/([\w.]+)', text))

def styleable(match):
    seen, out = set(), []
    for line in match.group(0).split('\n'):
        attr = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if attr and attr.group(1) in seen and line.rstrip().endswith('/>'):
            continue
        if attr:
            seen.add(attr.group(1))
            if attr.group(1).startswith('android:'):  # the framework defines its format
                line = re.sub(r' format="[^"]*"', '', line)
        out.append(line)
    return '\n'.join(out)

for path, text in texts.items():
    new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if m.group(1) in framework else '', new)
    new = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in framework else '', new)
    if '<resources' not in new:
        new = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in framework else '', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
    for _ in range(3):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, new, flags=re.S)
    ids.difference_update(a or b for a, b in re.findall(r'<item (?:type="id" name="([^"]+)"|name="([^"]+)" type="id")', new))
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)

# aapt v1 finds an @+id of a layout only after that layout: each is defined in values too.
os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
with open(os.path.join(dest, 'values', 'aapt1-ids.xml'), 'w') as out:
    out.write('<resources>\n' + ''.join(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
