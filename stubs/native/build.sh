#!/usr/bin/env bash
# Stand-in for the vendor's native library: builds libMagicCryptoJni.so (see MagicCryptoJni.c) for this
# machine into target/native, the java.library.path of the tests and of the app's run.
set -euo pipefail
out=target/native
mkdir -p $out
src=stubs/native/MagicCryptoJni.c
if [ ! -f $out/libMagicCryptoJni.so ] || [ $src -nt $out/libMagicCryptoJni.so ]; then
  jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o $out/libMagicCryptoJni.so $src
fi
