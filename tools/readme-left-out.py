#!/usr/bin/env python3
"""Rewrites README.md's "Left out of the build" list (between <!-- left-out --> and <!-- /left-out -->)
from excluded-sources.txt, whose "# == <title>: <why>" lines start the groups."""
import re

groups = []
for line in open('excluded-sources.txt', encoding='utf-8'):
    line = line.rstrip('\n')
    m = re.match(r'# == (.*?): (.*)$', line)
    if m:
        groups.append((m.group(1), m.group(2), []))
    elif line.strip() and not line.startswith('#') and groups:
        groups[-1][2].append(line.strip())
out = []
for title, why, files in groups:
    if not files:
        continue
    out.append('### %s (%d file%s)\nWhy: %s.\n\n' % (title, len(files), '' if len(files) == 1 else 's', why)
               + ''.join('- `%s`\n' % f for f in files))
readme = open('README.md', encoding='utf-8').read()
start, end = '<!-- left-out -->\n', '<!-- /left-out -->'
i, j = readme.index(start) + len(start), readme.index(end)
open('README.md', 'w', encoding='utf-8').write(readme[:i] + '\n' + '\n'.join(out) + '\n' + readme[j:])
