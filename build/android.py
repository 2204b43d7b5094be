#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources).

Unzips the AARs that maven-dependency-plugin copied to target/aars: their classes.jar into
target/classes (test-only AARs from target/test-aars into target/test-classes), their res/ (patched for Debian's aapt v1) into target/aar-res. Pins the ids of
src/main/java/com/app/solodroidstreamjson/R.java with a generated public.xml, runs aapt to make
target/generated-sources/r (com.jnod.gofut.bolmk.R and each library's R) and the resource table
target/app.ap_, and writes Robolectric's test_config.properties.
"""
import glob, io, os, re, shutil, subprocess, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_r = os.path.join(base, 'src/main/java/com/app/solodroidstreamjson/R.java')
stub_res = os.path.join(base, 'stubs/res')


def reset(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)
    return path


def high_api(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 31


def extract_classes(aar_zip, classes):
    """The AAR's classes.jar, without META-INF, into the classes dir."""
    with zipfile.ZipFile(io.BytesIO(aar_zip.read('classes.jar'))) as cj:
        cj.extractall(classes, [n for n in cj.namelist() if not n.startswith('META-INF/')])


def unpack_aars():
    """Returns (list of patched res dirs, list of library packages)."""
    res_root = reset(os.path.join(target, 'aar-res'))
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'classes.jar' in names:
                extract_classes(z, classes)
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            packages.append(package)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')
                   and not high_api(n.split('/')[1])]
            if res:
                out = os.path.join(res_root, name)
                for n in res:
                    path = os.path.join(out, n[4:])
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(z.read(n))
                dirs.append(out)
    patch_res(dirs)
    return dirs, packages


def unpack_test_aars():
    """Classes of the test-only AARs (Robolectric's androidx.test) into target/test-classes."""
    classes = os.path.join(target, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    main = set(os.listdir(os.path.join(target, 'aars')))
    for aar in sorted(glob.glob(os.path.join(target, 'test-aars', '*.aar'))):
        if os.path.basename(aar) in main:
            continue
        with zipfile.ZipFile(aar) as z:
            extract_classes(z, classes)


def patch_res(dirs):
    files = [f for d in dirs for f in glob.glob(os.path.join(d, '*', '*.xml'))]
    macros = {}
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2)
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def defined_resources(res_dirs):
    """(type, name) of each resource that the given res dirs define, R-style names."""
    found = set()
    for d in res_dirs:
        for folder in os.listdir(d):
            kind = folder.split('-')[0]
            for f in os.listdir(os.path.join(d, folder)):
                text = open(os.path.join(d, folder, f), encoding='utf-8', errors='replace').read() \
                    if f.endswith('.xml') else ''
                if kind == 'values':
                    for t, n in re.findall(r'<(string|color|dimen|style)\s+name="([^"]+)"', text):
                        found.add((t, n.replace('.', '_')))
                    found.update(('id', n) for n in re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text))
                else:
                    found.add((kind, f.split('.')[0]))
                found.update(('id', n) for n in re.findall(r'"@\+id/([\w]+)"', text))
    return found


def pin_ids(app_res):
    """Writes values/public.xml (and ids.xml) so that aapt keeps R.java's numbers."""
    defined = defined_resources([app_res])
    values = os.path.join(app_res, 'values')
    os.makedirs(values, exist_ok=True)
    text = open(app_r, encoding='utf-8').read()
    public, ids = [], []
    for block in re.finditer(r'static final class (\w+) \{(.*?)\n    \}', text, re.S):
        kind = block.group(1)
        for name, value in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+);', block.group(2)):
            if (kind, name) not in defined:
                continue
            real = name
            if kind == 'style':
                real = style_name(app_res, name)
            public.append(f'    <public type="{kind}" name="{real}" id="{value}"/>')
            if kind == 'id':
                ids.append(f'    <item type="id" name="{name}"/>')
    with open(os.path.join(values, 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    with open(os.path.join(values, 'pinned_ids.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(ids) + '\n</resources>\n')


def style_name(app_res, r_name):
    for f in glob.glob(os.path.join(app_res, 'values*', '*.xml')):
        for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
            if n.replace('.', '_') == r_name:
                return n
    return r_name


def main():
    lib_dirs, packages = unpack_aars()
    unpack_test_aars()
    app_res = os.path.join(target, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/res'), app_res)
    pin_ids(app_res)
    gen = reset(os.path.join(target, 'generated-sources', 'r'))
    apk = os.path.join(target, 'app.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', framework,
           '-J', gen, '-F', apk, '-S', app_res, '-S', stub_res]
    for d in lib_dirs:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n')


if __name__ == '__main__':
    main()
