#!/usr/bin/env python3
"""What Android's Jetifier does, for the support-library names that ARouter 1.5.2 uses.

  jetify.py SRC_JAR DST_JAR
      Copies SRC_JAR to DST_JAR with the support-library names in its classes' constant pools turned
      into their AndroidX names. arouter-compiler looks up android.support.v4.app.Fragment: without
      it the processor fails on any @Route, and an AndroidX fragment is no route target.
  jetify_classes(jar, classes_dir) (from android.py libs)
      The same for the classes of jar already unpacked in classes_dir (arouter-api's _ARouter makes
      its fragments and starts activities through these names).
"""
import os
import re
import struct
import sys
import zipfile

NAMES = [(re.compile(r"android([./])support\1annotation\1".encode()), lambda m: b"androidx" + m.group(1) + b"annotation" + m.group(1)),
         (re.compile(r"android([./])support\1v4\1app\1(Fragment|ActivityCompat|ActivityOptionsCompat)(?![\w$])".encode()),
          lambda m: b"androidx" + m.group(1) + (b"fragment" if m.group(2) == b"Fragment" else b"core") + m.group(1) + b"app" + m.group(1) + m.group(2))]
# constant pool entry sizes after the tag byte, by tag (1 = Utf8 is read by its length)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out = [data[:10]]
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for pattern, new in NAMES:
                text = pattern.sub(new, text)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def jetify_classes(jar, classes_dir):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith(".class") and not name.startswith("androidx/"):
                data = z.read(name)
                if b"android/support/" in data or b"android.support." in data:
                    with open(os.path.join(classes_dir, name), "wb") as f:
                        f.write(jetify_class(data))


def jetify(src, dst):
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst + ".part", "w", zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item)
            if item.filename.endswith(".class"):
                data = jetify_class(data)
            zout.writestr(item, data)
    os.replace(dst + ".part", dst)


if __name__ == "__main__":
    jetify(sys.argv[1], sys.argv[2])
