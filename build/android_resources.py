#!/usr/bin/env python3
"""The Android part of the Maven build (Maven cannot use AARs): unpacks the classes of each AAR in
target/aars into target/classes, compiles the resources of the AARs and of the app with aapt2, links them
against Debian's framework-res.apk into target/app.ap_, writes R.java for the app and for each library
package, and writes the test_config.properties that Robolectric reads."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "sk.alsato.sksapa"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")


def run(*args):
    subprocess.run(args, check=True)


def main():
    classes = os.path.join(TARGET, "classes")
    work = os.path.join(TARGET, "android")
    r_dir = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)

    flats, libraries = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars/*.aar"))):
        name = os.path.basename(aar)[:-4]
        unpacked = os.path.join(work, "aar", name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked)
        for jar in [os.path.join(unpacked, "classes.jar")] + glob.glob(os.path.join(unpacked, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(unpacked, "res")
        if os.path.isdir(res) and os.listdir(res):
            flat = os.path.join(work, name + ".zip")
            run("aapt2", "compile", "--dir", res, "-o", flat)
            flats.append(flat)
        symbols = os.path.join(unpacked, "R.txt")
        if os.path.exists(symbols):
            with open(os.path.join(unpacked, "AndroidManifest.xml")) as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            libraries.append((package, symbols))

    app_flat = os.path.join(work, "app.zip")
    run("aapt2", "compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app_flat)
    apk = os.path.join(TARGET, "app.ap_")
    r_txt = os.path.join(TARGET, "R.txt")
    link = ["aapt2", "link", "-I", FRAMEWORK, "--auto-add-overlay", "--manifest", MANIFEST,
            "-o", apk, "--java", r_dir, "--output-text-symbols", r_txt,
            "--stable-ids", os.path.join(ROOT, "src/main/stable-ids.txt")]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        link += ["-A", assets]
    run(*link, *flats, app_flat)

    final = {}
    with open(r_txt) as f:
        for line in f:
            kind, type_, name = line.split()[:3]
            final[(type_, name)] = line.rstrip("\n")
    for package, symbols in libraries:
        if package == PACKAGE:
            continue
        lines = set()
        with open(symbols) as f:
            for line in f:
                parts = line.split()
                if len(parts) >= 3 and (parts[1], parts[2]) in final:
                    lines.add(final[(parts[1], parts[2])])
        write_r(r_dir, package, sorted(lines))

    config = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, PACKAGE))


def write_r(r_dir, package, lines):
    by_type = {}
    for line in lines:
        kind, type_, name, value = line.split(" ", 3)
        java_type = "int[]" if kind == "int[]" else "int"
        by_type.setdefault(type_, []).append("    public static %s %s = %s;" % (java_type, name, value))
    out = os.path.join(r_dir, package.replace(".", "/"))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for type_, fields in sorted(by_type.items()):
            f.write("  public static final class %s {\n%s\n  }\n" % (type_, "\n".join(fields)))
        f.write("}\n")


if __name__ == "__main__":
    main()
