#!/usr/bin/env bash
# kc.sh LIST LOG [CLASSES_OUT]: kotlinc over the files in LIST (paths under src/main/java) against the built
# classes (app/target/classes, same module, so internal names resolve); then javac over LIST's .java files with
# that output. A fast check of excluded files (~30 s) after `mvn -o -pl app -am compile`. Errors go to LOG.
set -u
top=$(cd "$(dirname "$0")/../.." && pwd); list=$1; log=$2; out=${3:-$(mktemp -d)}
M=~/.m2/repository; K=$M/org/jetbrains/kotlin; V=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' $top/pom.xml)
[ -s $top/libs/target/classpath.txt ] || mvn -B -o -q -f $top/libs/pom.xml dependency:build-classpath -Dmdep.outputFile=$top/libs/target/classpath.txt >/dev/null
A=$(ls $M/org/robolectric/android-all/15-robolectric-14663667-2/*.jar)
cp=$top/app/target/classes:$top/libs/target/classes:$(tr ':' '\n' < $top/libs/target/classpath.txt | grep '\.jar$' | paste -sd:):$A
ccp=$(ls $K/kotlin-compiler-embeddable/$V/*.jar $K/kotlin-stdlib/$V/kotlin-stdlib-$V.jar $K/kotlin-script-runtime/$V/*.jar \
  $K/kotlin-reflect/$V/*.jar $K/kotlin-daemon-embeddable/$V/*.jar $M/org/jetbrains/intellij/deps/trove4j/*/*.jar | paste -sd:)
ccp=$ccp:$(ls $M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | tail -1):$(ls $M/org/jetbrains/annotations/*/*.jar | tail -1)
java -Xmx4g -cp $ccp org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -module-name app \
  -Xfriend-paths=$top/app/target/classes -cp $cp -d $out -opt-in=kotlin.time.ExperimentalTime -Xcontext-parameters \
  $(for p in compose-compiler-plugin-embeddable serialization-compiler-plugin-embeddable parcelize-compiler; do echo -Xplugin=$K/kotlin-$p/$V/kotlin-$p-$V.jar; done) \
  $(sed "s#^#$top/src/main/java/#" $list) > $log 2>&1
echo "kotlinc rc=$? errors=$(grep -c 'error:' $log)"
if [ -z "$(grep 'error:' $log)" ] && grep -q '\.java$' $list; then
  javac -nowarn -Xmaxerrs 5000 -encoding UTF-8 --release 17 -proc:none -cp $out:$cp -d $out \
    $(grep '\.java$' $list | sed "s#^#$top/src/main/java/#") >> $log 2>&1
  echo "javac rc=$? errors=$(grep -c ': error:' $log)"
fi
