# Sourced by check.sh and joinable.sh: the build's kotlinc (the embeddable compiler with the Compose
# and Parcelize plugins and flags that pom.xml gives it) and javac. Each function takes an output
# folder, a class path and the files (or @argument files) to compile.
repo=$HOME/.m2/repository
kv=$(sed -n 's#.*<kotlin.version>\(.*\)</kotlin.version>.*#\1#p' pom.xml)
k=$repo/org/jetbrains/kotlin
for a in org.jetbrains.intellij.deps:trove4j:1.0.20200330 org.jetbrains:annotations:13.0; do
  mvn -B -q dependency:get -Dartifact=$a > /dev/null 2>&1
done
compiler=$k/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar:$k/kotlin-daemon-embeddable/$kv/kotlin-daemon-embeddable-$kv.jar:$k/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar:$k/kotlin-script-runtime/$kv/kotlin-script-runtime-$kv.jar:$k/kotlin-reflect/$kv/kotlin-reflect-$kv.jar:$repo/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$repo/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/kotlinx-coroutines-core-jvm-1.8.1.jar:$repo/org/jetbrains/annotations/13.0/annotations-13.0.jar

compile_kotlin() {
  local dest=$1 classpath=$2
  shift 2
  java -Xmx6g -cp "$compiler" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -Xnullability-annotations=@android.annotation:ignore -Xallow-kotlin-package -Xlambdas=class \
    -Xplugin="$k/kotlin-compose-compiler-plugin-embeddable/$kv/kotlin-compose-compiler-plugin-embeddable-$kv.jar" \
    -Xplugin="$k/kotlin-parcelize-compiler/$kv/kotlin-parcelize-compiler-$kv.jar" \
    -cp "$classpath" -d "$dest" "$@"
}

compile_java() {
  local dest=$1 classpath=$2
  shift 2
  javac -J-Xmx4g -nowarn -proc:none -implicit:none -Xmaxerrs 1000000 -encoding UTF-8 --release 17 \
    -cp "$classpath" -d "$dest" "$@"
}

# Reads file paths and prints those that build/left-out.txt does not leave out of the build.
not_left_out() {
  python3 -c '
import fnmatch, sys
patterns = ["src/main/java/" + p + ("*" if p.endswith("/") else "") for p in
            (line.split("#")[0].strip() for line in open("build/left-out.txt")) if p]
for f in sys.stdin.read().split():
    if not any(fnmatch.fnmatch(f, p) for p in patterns):
        print(f)'
}
