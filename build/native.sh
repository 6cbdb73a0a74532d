#!/usr/bin/env bash
# Builds the native stand-in of the dradano binding (stubs/native/gojni.c, over Debian's libmosquitto) into
# target/libgojni.so, where the tests' java.library.path finds it; javac -h writes the JNI headers that it includes.
# $1: the JDK's home (for jni.h).
set -euo pipefail
cd "$(dirname "$0")/.."
h=target/native-h
mkdir -p $h/classes
javac -h $h -d $h/classes stubs/lib/go/Seq.java src/main/java/dradano/*.java
gcc -shared -fPIC -O2 -Wall -I"$1/include" -I"$1/include/linux" -I$h stubs/native/gojni.c -lmosquitto -o target/libgojni.so
