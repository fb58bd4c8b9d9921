#!/usr/bin/env bash
# Build step run by Maven (generate-sources):
# 1. copies the sources that compile (src/main/java less build/left-out.txt) to target/build-src;
# 2. unpacks the AAR dependencies: their classes into target/classes, their res/ (rewritten for Debian's aapt v1);
# 3. runs aapt2: R.java for the app and every library package, and the resource table Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target

rm -rf "$T/build-src" && cp -rp src/main/java "$T/build-src"
{ grep -v -e '^\s*#' -e '^\s*$' build/left-out.txt || true; } | while read -r f; do rm -rf "$T/build-src/$f"; done

U=$T/aar-unpacked
# classes compiled by an earlier run are newer than the unpacked libraries: drop them, so none stands in for a left-out file
[ -f "$U/.stamp" ] && find "$T/classes" -type f -newer "$U/.stamp" -delete
if [ ! -f "$U/.stamp" ] || [ -n "$(find "$T/aars" -newer "$U/.stamp" -name '*.aar')" ]; then
  rm -rf "$U" && mkdir -p "$U" "$T/classes"
  for aar in "$T"/aars/*.aar; do
    d=$U/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    done
    if [ -d "$d/res" ]; then
      # aapt v1 can't read newer qualifiers and forms: drop -v30+ folders, rewrite the rest
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
        s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
        s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
        s/\s*android:lStar="[^"]*"//g;
        s/<item name="android:lStar">[^<]*<\/item>//g;
        s/\s*<attr name="android:lStar"\s*\/>//g;'
      find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
      macros=$(find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g')
      if [ -n "$macros" ]; then
        printf '%s\n' "$macros" > "$d/macros.tsv"
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
          BEGIN { local $/ = "\n"; open(M, "<", "'"$d"'/macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
          s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; s/\@macro\/([A-Za-z0-9_]+)/$m{$1}/g;'
      fi
      if [ -n "$(ls -A "$d/res")" ]; then
        pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
        echo "$pkg $d/res" >> "$U/res.list"
      fi
    fi
  done
  touch "$U/.stamp"
fi

FW=/usr/share/android-framework-res/framework-res.apk
R=$T/generated-sources/r
rm -rf "$R" "$T/res-flat" && mkdir -p "$R" "$T/res-flat" "$T/test-classes/com/android/tools"
args=() pkgs=()
if [ -f "$U/res.list" ]; then
  while read -r pkg res; do
    z=$(dirname "$res").flat.zip
    [ -f "$z" ] || aapt2 compile --dir "$res" -o "$z"
    args+=(-R "$z"); pkgs+=("$pkg")
  done < <(sort -u "$U/res.list")
fi
# R classes the code names for the project's other modules, and sdp's dimensions
pkgs+=(mini.moon.core mini.moon.ads mini.moon.iapv4 mini.moon.recommendation com.intuit.sdp)
extra=$(IFS=:; echo "${pkgs[*]}")
# aapt2 (ids of every type pinned by values/public.xml) doesn't know <queries>; Robolectric reads the whole manifest
M=src/main/AndroidManifest.xml
perl -0pe 's/\s*<queries>.*?<\/queries>//s' "$M" > "$T/aapt-manifest.xml"
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FW" $([ -d src/main/assets ] && echo -A src/main/assets) --manifest "$T/aapt-manifest.xml" --java "$R" --auto-add-overlay \
  --extra-packages "$extra" "${args[@]}" -R "$T/res-flat/app.zip"
# android:lStar (API 31) was dropped from the styleables above; androidx.core still reads its index, so it names the app:lStar slot
find "$R" -name R.java -exec perl -pi -e 's/(public static final int ColorStateListItem_lStar=(\d+);)/$1 public static final int ColorStateListItem_android_lStar=$2;/' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/$M
android_custom_package=mini.tools.mcpemods
EOF
