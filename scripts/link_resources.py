#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class paths,
links the app's and the AARs' resources with Debian's aapt into target/resources.ap_ (the APK
that Robolectric loads) and writes each library's R class from its R.txt with aapt's ids.
The app's own R is the committed R.java: aapt's R for the app is not compiled."""
import os
import re
import subprocess
import sys
import zipfile

base, aar_list = sys.argv[1], sys.argv[2]
target = os.path.join(base, 'target')
framework = '/usr/share/android-framework-res/framework-res.apk'
app_package = 'com.bravanex.antitheftalert'

with open(aar_list) as f:
    aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith('.aar')]

res_dirs, libraries = [], []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, 'aars', name)
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
    is_test = '/androidx/test/' in aar.replace(os.sep, '/')
    classes = os.path.join(target, 'test-classes' if is_test else 'classes')
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            zipfile.ZipFile(jar).extractall(classes)
    if is_test:
        continue
    if os.path.isdir(os.path.join(out, 'res')):
        res_dirs.append(os.path.join(out, 'res'))
    r_txt = os.path.join(out, 'R.txt')
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        manifest = open(os.path.join(out, 'AndroidManifest.xml')).read()
        libraries.append((re.search(r'package="([^"]+)"', manifest).group(1), r_txt))

gen = os.path.join(target, 'generated-sources', 'r')
symbols = os.path.join(target, 'aapt')
os.makedirs(symbols, exist_ok=True)
# The API 29 framework-res knows no foregroundServiceType="specialUse" (API 34) or "microphone"
# (API 30): aapt links a copy without them; Robolectric reads the manifest itself.
manifest = open(os.path.join(base, 'src', 'main', 'AndroidManifest.xml')).read()
linked_manifest = os.path.join(symbols, 'AndroidManifest.xml')
with open(linked_manifest, 'w') as f:
    f.write(re.sub(r'\s*android:foregroundServiceType="(specialUse|microphone)"', '', manifest))
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', linked_manifest, '-I', framework,
       '-S', os.path.join(base, 'src', 'main', 'res')]
for res in res_dirs:
    cmd += ['-S', res]
cmd += ['-F', os.path.join(target, 'resources.ap_'), '-J', symbols, '--output-text-symbols', symbols]
subprocess.run(cmd, check=True)

ids = {}
for line in open(os.path.join(symbols, 'R.txt')):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    ids[(rtype, name)] = (kind, value)

written = set()
for package, r_txt in libraries:
    if package in written or package == app_package:
        continue
    written.add(package)
    classes = {}
    for line in open(r_txt):
        kind, rtype, name, _ = line.rstrip('\n').split(' ', 3)
        if (rtype, name) in ids:
            kind, value = ids[(rtype, name)]
            classes.setdefault(rtype, []).append(f'        public static {kind} {name} = {value};')
    path = os.path.join(gen, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for rtype, lines in classes.items():
            f.write(f'    public static final class {rtype} {{\n' + '\n'.join(lines) + '\n    }\n')
        f.write('}\n')
