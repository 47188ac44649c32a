#!/usr/bin/env python3
"""Android build steps that plain Maven lacks (called by exec-maven-plugin).

  android.py libs AARS_TXT CLASSES_DIR OUT_DIR
      Unpacks each AAR once: its classes (classes.jar, libs/*.jar) into CLASSES_DIR, its res/ (with the
      fixes aapt v1 needs) and R.txt under OUT_DIR/<aar>, and lists them in OUT_DIR/libs.tsv.
  android.py app REPO TARGET LIBS_DIR
      Stages the sources under src/main/java, links src/main/res and the AARs'
      resources with aapt (pinning every resource that an existing R.java names to its value), writes the
      R classes that have no R.java, and Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

import jetify

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
# aapt v1 wants attr at type 0x01, where this project's R.java files keep anim: anim is not pinned.
UNPINNED_TYPES = {"anim"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "fraction": "fraction", "plurals": "plurals", "array": "array",
              "string-array": "array", "integer-array": "array", "attr": "attr", "drawable": "drawable"}


def write_if_changed(path, text):
    if os.path.exists(path) and open(path, encoding="utf-8").read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


# ---------------------------------------------------------------- libs

def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*>\s*</id>', r"\1/>", text)
    text = re.sub(r"<dimen( name=\"[^\"]*\")>(-?[0-9.]+%)</dimen>",
                  r'<item type="dimen" format="fraction"\1>\2</item>', text)
    # core's android:lStar (API 31) is unknown to API 29's framework-res
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)

    def styleable(m):  # constraintlayout: android: attrs with a format, some twice
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*name="(android:[^"]+)"[^>]*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                line = re.sub(r'\s+format="[^"]*"', "", line)
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def fix_res(res):
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>',
                                     open(os.path.join(root, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            text = orig = open(p, encoding="utf-8").read()
            if macros:
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            if folder.endswith("-v31"):  # API 31 framework colours: plain stand-ins
                text = re.sub(r"@android:color/system_[a-z0-9_]+", "#FF808080", text)
            if text != orig:
                with open(p, "w", encoding="utf-8") as out:
                    out.write(text)


def manifest_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1)


def libs(aars_txt, classes_dir, out_dir):
    aars = [p for p in open(aars_txt).read().strip().split(os.pathsep) if p]
    rows = []
    os.makedirs(out_dir, exist_ok=True)
    for aar in sorted(aars):
        d = os.path.join(out_dir, os.path.basename(aar)[:-4])
        if not os.path.exists(os.path.join(d, ".done")):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            if os.path.isdir(os.path.join(d, "res")):
                fix_res(os.path.join(d, "res"))
            open(os.path.join(d, ".done"), "w").close()
        jars = [os.path.join(d, "classes.jar")] if os.path.exists(os.path.join(d, "classes.jar")) else []
        if os.path.isdir(os.path.join(d, "libs")):
            jars += [os.path.join(d, "libs", j) for j in os.listdir(os.path.join(d, "libs")) if j.endswith(".jar")]
        for j in jars:
            with zipfile.ZipFile(j) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.endswith("MANIFEST.MF")])
            jetify.jetify_classes(j, classes_dir)
        res = os.path.join(d, "res")
        rows.append("\t".join([manifest_package(d), res if os.path.isdir(res) else "", os.path.join(d, "R.txt")]))
    write_if_changed(os.path.join(out_dir, "libs.tsv"), "\n".join(rows) + "\n")


# ---------------------------------------------------------------- app

def stage_sources(repo, target):
    src = os.path.join(repo, "src", "main", "java")
    out = os.path.join(target, "staged-src")
    shutil.rmtree(out, ignore_errors=True)
    kept = []
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, f), os.path.join(out, rel))
            kept.append(rel)
    return out, kept


def r_java_values(src):
    """(type, name) -> value of every field in the first commit's R.java files."""
    values = {}
    for root, _, files in os.walk(src):
        if "R.java" in files:
            kind = None
            for line in open(os.path.join(root, "R.java"), encoding="utf-8"):
                cls = re.search(r"class (\w+) \{", line)
                field = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
                if cls:
                    kind = cls.group(1)
                elif field:
                    values[(kind, field.group(1))] = int(field.group(2), 0)
    return values


def defined_resources(res_dirs):
    """(type, R field name) -> resource name, for what the res dirs define."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                p = os.path.join(res, folder, f)
                if kind != "values":
                    name = f.split(".")[0]
                    found[(kind, name)] = name
                if not f.endswith(".xml"):
                    continue
                text = open(p, encoding="utf-8").read()
                for i in re.findall(r"@\+id/([A-Za-z0-9_.]+)", text):
                    found[("id", i.replace(".", "_"))] = i
                if kind != "values":
                    continue
                for el in ET.fromstring(text).iter():
                    name = el.get("name")
                    kind2 = VALUE_TAGS.get(el.tag) or (el.get("type") if el.tag == "item" else None)
                    if el.tag == "id":
                        kind2 = "id"
                    if name and kind2 and not name.startswith("android:"):
                        found[(kind2, name.replace(".", "_"))] = name
    return found


def read_rtxt(path):
    rows = {}
    for line in open(path, encoding="utf-8"):
        m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)$", line.strip())
        if m:
            rows[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return rows


def r_class(package, symbols):
    by_type = {}
    for (kind, name), (jtype, value) in sorted(symbols.items()):
        by_type.setdefault(kind, []).append("    public static final %s %s = %s;" % (
            jtype, name, value.replace("{", "new int[] {") if jtype == "int[]" else value))
    out = ["// Made by buildtools/android.py from aapt's R.txt", "package %s;" % package, "",
           "public final class R {"]
    for kind in sorted(by_type):
        out += ["  public static final class %s {" % kind] + by_type[kind] + ["  }"]
    return "\n".join(out + ["}", ""])


def app(repo, target, libs_dir):
    src, kept = stage_sources(repo, target)
    lib_rows = [l.split("\t") for l in open(os.path.join(libs_dir, "libs.tsv"), encoding="utf-8").read().split("\n") if l]
    lib_res = [r for _, r, _ in lib_rows if r]

    # app resources plus a public.xml that pins what the existing R.java files name
    res = os.path.join(target, "app-res")
    shutil.rmtree(res, ignore_errors=True)
    app_res = os.path.join(repo, "src", "main", "res")
    if os.path.isdir(app_res):
        shutil.copytree(app_res, res)
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    defined = defined_resources([res] + lib_res)
    values = r_java_values(os.path.join(repo, "src", "main", "java"))
    pins = ['  <public type="%s" name="%s" id="0x%08x"/>' % (kind, defined[(kind, name)], value)
            for (kind, name), value in sorted(values.items())
            if kind not in UNPINNED_TYPES and (kind, name) in defined]
    # aapt wants a pinned id defined in values, not only by a layout's @+id
    ids = ['  <item type="id" name="%s"/>' % defined[("id", name)]
           for (kind, name) in sorted(values) if kind == "id" and ("id", name) in defined]
    with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(ids + pins))

    gen = os.path.join(target, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(repo, "src", "main", "AndroidManifest.xml"), "-S", res]
    for r in lib_res:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK_RES, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--output-text-symbols", gen]
    assets = os.path.join(repo, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    symbols = read_rtxt(os.path.join(gen, "R.txt"))

    # R classes: each AAR's own symbols, and the full set for project packages without R.java
    r_out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    packages = {}
    for package, _, rtxt in lib_rows:
        if rtxt and os.path.exists(rtxt):
            mine = {k: symbols[k] for k in read_rtxt(rtxt) if k in symbols}
            if ("styleable", "ColorStateListItem_lStar") in mine:
                mine[("styleable", "ColorStateListItem_android_lStar")] = mine[("styleable", "ColorStateListItem_lStar")]
            packages.setdefault(package, {}).update(mine)
    has_r = {os.path.dirname(p).replace(os.sep, ".") for p in kept if os.path.basename(p) == "R.java"}
    own_roots = {".".join(os.path.dirname(p).split(os.sep)[:2]) for p in kept}
    for rel in kept:
        text = open(os.path.join(src, rel), encoding="utf-8").read()
        own = re.search(r"^package ([\w.]+)", text, flags=re.M)
        used = set(re.findall(r"^import ([\w.]+)\.R(?:\.\w+)?;?$", text, flags=re.M))
        used |= set(re.findall(r"(?<![\w.])((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]+\.", text))
        if own and re.search(r"(?<![\w.])R\.\w+\.", text) and not re.search(r"^import [\w.]+\.R;?$", text, flags=re.M):
            used.add(own.group(1))
        for package in used - has_r:
            if package not in packages and ".".join(package.split(".")[:2]) in own_roots:
                packages[package] = symbols
    for package, syms in packages.items():
        if package not in has_r:
            write_if_changed(os.path.join(r_out, *package.split("."), "R.java"), r_class(package, syms))

    props = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    write_if_changed(props, "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.green.pepper\n" % (
        os.path.join(target, "resources.ap_"), os.path.join(repo, "src", "main", "AndroidManifest.xml")))


if __name__ == "__main__":
    {"libs": libs, "app": app}[sys.argv[1]](*sys.argv[2:])
