#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for here, run by exec-maven-plugin.

  android.py unpack AARS_DIR OUT
      Unzips each AAR's classes.jar and libs/*.jar into OUT/classes, and keeps copies of its res/
      (edited so that Debian's aapt v1 accepts them), its R.txt and its package name in OUT/libs/.
  android.py resources APP_DIR LIBS_OUT TARGET
      Runs aapt over APP_DIR/src/main (manifest, res, assets) and the libraries' res: writes the R
      classes (the app's, and one per library package with the app's ids) to
      TARGET/generated-sources/r, the resources apk to TARGET/resources.ap_, and Robolectric's
      test_config.properties to TARGET/generated-test-resources.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.cynerel.cover"


def unpack(aars_dir, out):
    classes = os.path.join(out, "classes")
    libs = os.path.join(out, "libs")
    shutil.rmtree(libs, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars_dir)):
        if not name.endswith(".aar"):
            continue
        lib = os.path.join(libs, name[:-4])
        os.makedirs(lib)
        with zipfile.ZipFile(os.path.join(aars_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar_path = os.path.join(lib, "jar.tmp")
                    with open(jar_path, "wb") as f:
                        f.write(aar.read(entry))
                    with zipfile.ZipFile(jar_path) as jar:
                        for member in jar.namelist():
                            if member.startswith("META-INF/") and not member.endswith(".kotlin_module"):
                                continue
                            jar.extract(member, classes)
                    os.remove(jar_path)
                elif entry == "R.txt":
                    with open(os.path.join(lib, "R.txt"), "wb") as f:
                        f.write(aar.read(entry))
                elif entry == "AndroidManifest.xml":
                    package = ET.fromstring(aar.read(entry)).get("package")
                    with open(os.path.join(lib, "package"), "w") as f:
                        f.write(package or "")
                elif entry.startswith("res/") and not entry.endswith("/"):
                    folder = entry.split("/")[1]
                    version = re.search(r"-v(\d+)$", folder)
                    if version and int(version.group(1)) >= 30:
                        continue  # names API 31+ framework resources that aapt's framework lacks
                    target = os.path.join(lib, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as f:
                        f.write(aar.read(entry))
        fix_res(os.path.join(lib, "res"))


def fix_res(res):
    """Edits copies of a library's res so that aapt v1 reads them."""
    if not os.path.isdir(res):
        return
    macros = {}
    files = []
    for folder in sorted(os.listdir(res)):
        for name in sorted(os.listdir(os.path.join(res, folder))):
            if name.endswith(".xml"):
                files.append((folder, os.path.join(res, folder, name)))
    fractions = set()
    for folder, path in files:
        if folder.startswith("values"):
            text = open(path, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
            fractions.update(re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', text))
    for folder, path in files:
        text = original = open(path, encoding="utf-8").read()
        if folder.startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
        elif folder.startswith("layout"):
            text = re.sub(r'"@id/', '"@+id/', text)
        text = re.sub(r"@dimen/([A-Za-z0-9_.]+)",
                      lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), text)
        for _ in range(3):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def lstar_package(work):
    """A tiny 'android' package that declares android:lStar, which API 29's framework-res lacks."""
    root = os.path.join(work, "lstar")
    os.makedirs(os.path.join(root, "res", "values"), exist_ok=True)
    with open(os.path.join(root, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(root, "res", "values", "values.xml"), "w") as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    apk = os.path.join(work, "lstar.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(root, "AndroidManifest.xml"),
                    "-S", os.path.join(root, "res"), "-F", apk], check=True)
    return apk


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(app_symbols, libs, out):
    by_package = {}
    for lib in sorted(os.listdir(libs)):
        r_txt = os.path.join(libs, lib, "R.txt")
        package_file = os.path.join(libs, lib, "package")
        if not (os.path.exists(r_txt) and os.path.exists(package_file)):
            continue
        package = open(package_file).read().strip()
        if not package or package == APP_PACKAGE:
            continue
        entries = by_package.setdefault(package, {})
        for key in read_symbols(r_txt):
            if key in app_symbols:
                entries[key] = app_symbols[key]
    for package, entries in by_package.items():
        types = {}
        for (res_type, name), (java_type, value) in sorted(entries.items()):
            types.setdefault(res_type, []).append(
                f"    public static final {java_type} {name} = {value};")
        lines = [f"package {package};", "", "public final class R {"]
        for res_type, fields in types.items():
            lines.append(f"  public static final class {res_type} {{")
            lines.extend(fields)
            lines.append("  }")
        lines.append("}")
        folder = os.path.join(out, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write("\n".join(lines) + "\n")


def resources(app_dir, libs_out, target):
    main = os.path.join(app_dir, "src", "main")
    work = os.path.join(target, "aapt")
    r_out = os.path.join(target, "generated-sources", "r")
    for folder in (work, r_out):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    libs = os.path.join(libs_out, "libs")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(main, "AndroidManifest.xml"), "-S", os.path.join(main, "res")]
    for lib in sorted(os.listdir(libs)):
        res = os.path.join(libs, lib, "res")
        if os.path.isdir(res):
            command += ["-S", res]
    if os.path.isdir(os.path.join(main, "assets")):
        command += ["-A", os.path.join(main, "assets")]
    apk = os.path.join(target, "resources.ap_")
    command += ["-I", FRAMEWORK, "-I", lstar_package(work), "-J", r_out,
                "--output-text-symbols", work, "-F", apk]
    if subprocess.run(command).returncode != 0:
        sys.exit("aapt failed")
    write_library_r(read_symbols(os.path.join(work, "R.txt")), libs, r_out)
    config = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath(os.path.join(main, 'AndroidManifest.xml'))}\n"
                f"android_resource_apk={os.path.abspath(apk)}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2], sys.argv[3])
    elif sys.argv[1] == "resources":
        resources(sys.argv[2], sys.argv[3], sys.argv[4])
    else:
        sys.exit(__doc__)
