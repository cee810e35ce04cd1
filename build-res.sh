#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks each AAR of target/aars onto target/classes,
# makes R for the app and each library package with Debian's aapt, and the resource apk that
# Robolectric reads (target/resources.ap_).
set -euo pipefail
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-x
pkgs=()
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar-x/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'; done
    if [ -d "$d/res" ]; then
      # what aapt1 can't read in newer library resources
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e '/<attr name="android:lStar"\s*\/>/d'
      find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      # inline <macro name="m">value</macro>: references @macro/m become the value
      if grep -rlq '<macro ' "$d/res"; then
        grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$d/macros.tsv"
        while IFS=$'\t' read -r m v; do
          find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i "s#@macro/$m\"#$v\"#g; s#>@macro/$m<#>$v<#g"
        done < "$d/macros.tsv"
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E '/<macro name=/d'
      fi
    fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# core >= 1.7 reads ColorStateListItem_android_lStar, whose attr aapt1 can't declare
for r in $(find $T/generated-sources/r -name R.java); do
  if grep -q 'ColorStateListItem_lStar' "$r" && ! grep -q 'ColorStateListItem_android_lStar' "$r"; then
    i=$(grep -oE 'int ColorStateListItem_lStar *= *[0-9]+' "$r" | grep -oE '[0-9]+$')
    sed -i "s#public static final int ColorStateListItem_lStar#public static final int ColorStateListItem_android_lStar=$i;\n    public static final int ColorStateListItem_lStar#" "$r"
  fi
done
