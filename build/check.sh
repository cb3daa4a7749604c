#!/usr/bin/env bash
# The whole-tree check: compiles every file of src/main/java (the tree's own R$*.java aside, which
# only pin ids, and the files of build/left-out.txt) with the build's class path, kotlinc first and
# javac after, and prints the errors left, counted per part of ../shared/gaps, one line a part. It
# never fails: it measures progress.
# Usage: bash build/check.sh [OUT]   (the errors themselves go to OUT/errors.txt; OUT: target/check)
# Runs side by side in separate OUT folders; the build's class path is made again when pom.xml or
# src/main/res changed.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
out=${1:-target/check}
log=$out/errors.txt
rm -rf "$out" && mkdir -p "$out/kotlin" "$out/java" target
(
  flock 9
  if [ ! -f target/classpath.txt ] || [ -n "$(find pom.xml src/main/res src/main/AndroidManifest.xml -newer target/classpath.txt | head -n 1)" ]; then
    mvn -B -q generate-sources > target/prepare.log 2>&1 || tail -20 target/prepare.log
    mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=compile > /dev/null 2>&1
  fi
) 9> /tmp/mbanking-check.lock
cp="$root/target/classes:$(cat target/classpath.txt)"

. build/compilers.sh

find src/main/java stubs -name '*.kt' | not_left_out > "$out/kotlin-files.txt"
find src/main/java stubs target/generated-sources/r -name '*.java' ! -path 'src/main/java/at/melnemex/mbanking/R$*' | not_left_out > "$out/java-files.txt"
compile_kotlin "$out/kotlin" "$cp" @"$out/kotlin-files.txt" @"$out/java-files.txt" > "$out/kotlinc.txt" 2>&1
compile_java "$out/java" "$out/kotlin:$cp" @"$out/java-files.txt" > "$out/javac.txt" 2>&1
grep -E '^(src/main/java/)?[^ ]+\.kt:[0-9]+:[0-9]+: error:|^src/main/java/.*\.java:[0-9]+: error:' "$out/kotlinc.txt" "$out/javac.txt" \
  | sed 's#^[^:]*\.txt:##' > "$log"
python3 - "$log" <<'PY'
import collections, re, sys
parts = [('paysdk-rest', r'at/privatra/sdk/(token|bluetooth|network|ui|core)/'), ('paysdk-core', r'at/privatra/sdk/bluecodesdk/'),
         ('databinding', r'at/melnemex/mbanking/databinding/'), ('services', r'at/melnemex/mbanking/services?/'),
         ('compose-ui', r'at/melnemex/mbanking/(ui|destinations|navtype|viewmodel)/'), ('features', r'at/melnemex/mbanking/features/'),
         ('activities', r'at/melnemex/mbanking/(activities|adapters|viewholder|uielements|generated)/'),
         ('fragments', r'at/melnemex/mbanking/fragments/'), ('data', r'at/melnemex/mbanking/'), ('vendor', r'')]
errors, files = collections.Counter(), collections.defaultdict(set)
for line in open(sys.argv[1]):
    path = re.sub(r'^src/main/java/', '', line.split(':')[0])
    part = next(name for name, pattern in parts if re.match(pattern, path))
    errors[part] += 1
    files[part].add(path)
for name in sorted(name for name, _ in parts):
    print(f'{name:12} {errors[name]:7} errors in {len(files[name]):5} files')
print(f'{"all":12} {sum(errors.values()):7} errors in {sum(len(f) for f in files.values()):5} files')
PY
