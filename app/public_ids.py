#!/usr/bin/env python3
"""Writes values/public.xml and values/ids.xml into the folder given as argv[1].

The code's id tables (classes of `name = 2131...` fields, see ../shared/BUILD-NOTES.md) are one resource table of the
original app. Every id they name is defined (ids.xml) and every table entry whose resource exists in the merged
resources (argv[2:] are the res folders) is fixed to the table's value, so a number in the code and R agree.
Where tables disagree on a name, the value most of them give wins.
"""
import collections, os, re, sys
from xml.sax.saxutils import quoteattr

SRC = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java')
TYPES = {0x03: 'array', 0x05: 'bool', 0x08: 'drawable', 0x0a: 'id', 0x0b: 'integer', 0x13: 'string'}
FIELD = re.compile(r'\b([A-Za-z_]\w*)\s*(?::\s*Int)?\s*=\s*(2131\d{6}|0x7[fF][0-9a-fA-F]{6})\b')
COMMENT = re.compile(r'/\*.*?\*/|//[^\n]*', re.S)


def table():
    votes = collections.defaultdict(collections.Counter)
    for root, _, files in os.walk(SRC):
        for f in files:
            text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            if '2131' not in text and '0x7f' not in text.lower():
                continue
            for name, value in FIELD.findall(COMMENT.sub('', text)):
                value = int(value, 16) if value.lower().startswith('0x') else int(value)
                kind = TYPES.get((value >> 16) & 0xff)
                if kind:
                    votes[(kind, name)][value] += 1
    return {key: count.most_common(1)[0][0] for key, count in votes.items()}


def existing(res_dirs):
    have = set()
    value_tag = re.compile(r'<(string|bool|integer|drawable|array|string-array|integer-array|item)\b([^>]*)>')
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            path = os.path.join(res, folder)
            for f in os.listdir(path):
                if kind == 'values':
                    for tag, attrs in value_tag.findall(open(os.path.join(path, f), encoding='utf-8', errors='replace').read()):
                        name = re.search(r'name="([^"]+)"', attrs)
                        typ = re.search(r'type="([^"]+)"', attrs)
                        if not name:
                            continue
                        if tag == 'item':
                            if not typ:
                                continue
                            tag = typ.group(1)
                        have.add(({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), name.group(1)))
                elif kind == 'drawable' or kind == 'mipmap':
                    have.add(('drawable', f.split('.')[0]))
    return have


def main():
    out, res_dirs = sys.argv[1], sys.argv[2:]
    ids = table()
    have = existing(res_dirs)
    taken = set()
    public, defined = [], []
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if value in taken:
            continue
        if kind == 'id':
            defined.append(f'  <item type="id" name={quoteattr(name)}/>')
        elif (kind, name) not in have:
            continue
        taken.add(value)
        public.append(f'  <public type="{kind}" name={quoteattr(name)} id="0x{value:08x}"/>')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    for file, lines in (('public.xml', public), ('ids.xml', defined)):
        with open(os.path.join(out, 'values', file), 'w') as w:
            w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


if __name__ == '__main__':
    main()
