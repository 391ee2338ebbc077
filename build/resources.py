#!/usr/bin/env python3
"""generate-sources step: unpacks the AARs, compiles the resources with Debian's aapt, keeps the committed ids.

target/aars/*.aar (copied by maven-dependency-plugin) -> classes into target/classes, res dirs collected;
public.xml and ids.xml from the committed R classes, so aapt gives every resource its committed id;
aapt writes target/resources.ap_ and the libraries' R classes; Robolectric reads test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
MAIN = os.path.join(BASE, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_FILES = ["java/com/fd/voice/R.java", "java/com/fd/uservip/R.java"]


def unpack_aars():
    """Returns (res dirs, manifest packages) of the unpacked AARs."""
    out, classes = os.path.join(TARGET, "aar"), os.path.join(TARGET, "classes")
    res_dirs, packages = [], []
    for name in sorted(os.listdir(os.path.join(TARGET, "aars"))):
        if not name.endswith(".aar"):
            continue
        home = os.path.join(out, name[:-4])
        shutil.rmtree(home, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(TARGET, "aars", name)) as aar:
            aar.extractall(home)
        jar = os.path.join(home, "classes.jar")
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                j.extractall(classes, [n for n in j.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(home, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)
            manifest = open(os.path.join(home, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def fix_res(res):
    """The three things Debian's aapt cannot read in these AARs."""
    for folder, _, files in os.walk(res):
        for f in files:
            path = os.path.join(folder, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            if os.path.basename(folder).startswith("values"):
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
                new = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            elif os.path.basename(folder).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def committed_ids():
    """{(type, name): id} from the committed R classes."""
    ids = {}
    for rel in R_FILES:
        path = os.path.join(MAIN, rel)
        if not os.path.exists(path):
            continue
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"class (\w+)\s*\{", line)
            if m and m.group(1) != "R":
                kind = m.group(1)
            m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if m and kind:
                name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
                ids[(kind, name)] = int(m.group(2), 0)
    return ids


def write_values(ids):
    values = os.path.join(TARGET, "generated-res", "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for (kind, name), value in sorted(ids.items()):
            f.write(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
        f.write("</resources>\n")
    with open(os.path.join(values, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for kind, name in sorted(ids):
            if kind == "id":
                f.write(f'  <item type="id" name="{name}"/>\n')
        f.write("</resources>\n")
    return os.path.dirname(values)


def main():
    res_dirs, packages = unpack_aars()
    generated = write_values(committed_ids())
    r_out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    manifest = os.path.join(MAIN, "AndroidManifest.xml")
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", manifest,
           "-S", os.path.join(MAIN, "res"), "-S", generated]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-A", os.path.join(MAIN, "assets"), "-I", FRAMEWORK, "--extra-packages", ":".join(packages),
            "-J", r_out, "-F", apk]
    subprocess.run(cmd, check=True)
    # the committed R of the app stands
    os.remove(os.path.join(r_out, "com", "fd", "voice", "R.java"))
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                f"android_merged_assets={os.path.join(MAIN, 'assets')}\nandroid_custom_package=com.fd.voice\n")


if __name__ == "__main__":
    try:
        main()
    except subprocess.CalledProcessError as e:
        sys.exit(e.returncode)
