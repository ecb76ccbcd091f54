#!/usr/bin/env python3
"""Stage the sources that the build compiles: every file under src/main/java except those that
build-excluded.txt lists (one path a line, relative to src/main/java, then a space and the reason),
linked into OUTDIR so that kotlinc and javac see one source root.
usage: stage_sources.py OUTDIR"""
import os, shutil, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
src = os.path.join(root, "src", "main", "java")
out = sys.argv[1]
excluded = set()
with open(os.path.join(root, "build-excluded.txt"), encoding="utf-8") as f:
    for line in f:
        line = line.strip()
        if line and not line.startswith("#"):
            excluded.add(line.split(" ", 1)[0])
shutil.rmtree(out, ignore_errors=True)
count = 0
for d, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(d, name), src)
        if rel in excluded:
            continue
        target = os.path.join(out, rel)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(d, name)), target)
        count += 1
print(f"stage_sources: {count} files staged, {len(excluded)} kept out (build-excluded.txt)")
