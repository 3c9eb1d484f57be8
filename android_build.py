#!/usr/bin/env python3
"""Android build step run by Maven in generate-sources (there is no Android SDK or Gradle here).

Unpacks the classes of the AARs that Maven copied to target/aars/{main,test} into target/classes
and target/test-classes, links the app's and the AARs' resources with aapt into R classes and
target/app.ap_, and writes the test_config.properties through which Robolectric finds them.
Usage: android_build.py FRAMEWORK_RES_APK
"""
import glob
import io
import os
import re
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(BASE, 'target')
PACKAGE = 'com.zalreren.szzbbox'


def unpack_jar(data, out):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if not entry.startswith('META-INF/') and not entry.endswith('module-info.class'):
                jar.extract(entry, out)


def fix_styleable(match):
    """Old aapt rejects an android: attr given a format, and an attr named twice in one styleable."""
    seen = set()

    def fix_attr(attr):
        text = attr.group(0)
        name = re.search(r'name="([^"]+)"', text).group(1)
        if name in seen:
            return ''
        seen.add(name)
        if name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
        return text

    return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?[^/]>.*?</attr>', fix_attr, match.group(0), flags=re.S)


def copy_res(aar, z, out):
    for entry in z.namelist():
        if not entry.startswith('res/') or entry.endswith('/'):
            continue
        data = z.read(entry)
        if entry.startswith('res/values') and entry.endswith('.xml'):
            text = data.decode('utf-8')
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix_styleable, text, flags=re.S)
            data = text.encode('utf-8')
        path = os.path.join(out, entry)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)


def main(framework_res):
    res_dirs, packages = [], []
    for kind, classes in (('main', 'classes'), ('test', 'test-classes')):
        out = os.path.join(TARGET, classes)
        for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', kind, '*.aar'))):
            with zipfile.ZipFile(aar) as z:
                names = z.namelist()
                for entry in names:
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        unpack_jar(z.read(entry), out)
                if kind != 'main':
                    continue
                manifest = z.read('AndroidManifest.xml').decode('utf-8')
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
                if any(n.startswith('res/') and not n.endswith('/') for n in names):
                    res_out = os.path.join(TARGET, 'aar-res', os.path.basename(aar)[:-4])
                    copy_res(aar, z, res_out)
                    res_dirs.append(os.path.join(res_out, 'res'))

    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(r_dir, exist_ok=True)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'app.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['-I', framework_res, '--min-sdk-version', '21', '--target-sdk-version', '34',
            '--extra-packages', ':'.join(sorted(set(packages))), '-J', r_dir, '-F', apk]
    subprocess.run(cmd, check=True)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, PACKAGE))


if __name__ == '__main__':
    main(sys.argv[1])
