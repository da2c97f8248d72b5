#!/usr/bin/env bash
# The Android resource step of the Maven build (run by exec-maven-plugin in generate-sources):
# app sources minus the pom's left-out list -> target/app-src; AAR classes -> target/classes; merged manifest;
# aapt (Debian's, v1) -> target/app-res.apk + R classes; Robolectric's test_config.properties.
# Args: basedir target package local-repo android-all-jar [merger-classpath]
set -euo pipefail
BASE=$1 TARGET=$2 PKG=$3 REPO=$4 ANDROID_ALL=$5 CP=${6:-}
MIN=${ANDROID_MIN_SDK:-21} TGT=${ANDROID_TARGET_SDK:-34}
FW=/usr/share/android-framework-res/framework-res.apk
OUT=$TARGET/android-res
AAR=$TARGET/aar
GEN=$TARGET/generated-sources/r
rm -rf "$OUT" "$AAR" "$GEN" "$TARGET/app-src"
mkdir -p "$OUT/aar-res" "$AAR" "$GEN" "$TARGET/classes"
log() { echo "android-res: $*"; }

# --- app sources that are in the build ---
mkdir -p "$TARGET/app-src"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$OUT/all-src.txt"
printf '%s\n' "${APP_EXCLUDED:-}" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//' | grep -v '^$' | sort -u > "$OUT/excluded.txt" || true
comm -23 "$OUT/all-src.txt" "$OUT/excluded.txt" > "$OUT/in-src.txt"
(cd "$BASE/src/main/java" && tar cf - -T "$OUT/in-src.txt") | (cd "$TARGET/app-src" && tar xf -)
log "$(wc -l < "$OUT/in-src.txt") of $(wc -l < "$OUT/all-src.txt") source files in the build"

# --- 0/1: unzip AARs, their classes into target/classes ---
names=()
IFS=':' read -r -a aars < <(tr -d '\n' < "$TARGET/aars.txt") || true
for a in "${aars[@]}"; do
  [ -n "$a" ] || continue
  rel=${a#"$REPO"/}; ver=$(basename "$(dirname "$rel")"); art=$(basename "$(dirname "$(dirname "$rel")")")
  grp=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
  n="$grp.$art-$ver"; names+=("$n")
  mkdir -p "$AAR/$n"; unzip -o -q "$a" -d "$AAR/$n"
  for j in "$AAR/$n/classes.jar" "$AAR/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -o -q "$j" -d "$TARGET/classes"
  done
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/classes"/META-INF/*.SF "$TARGET/classes"/META-INF/*.RSA \
  "$TARGET/classes"/META-INF/*.DSA "$TARGET/classes/module-info.class"
log "${#names[@]} AARs unpacked"

# --- 1b: manifest merge ---
libs=()
for n in "${names[@]}"; do [ -f "$AAR/$n/AndroidManifest.xml" ] && libs+=(--libs "$AAR/$n/AndroidManifest.xml"); done
if [ -n "$CP" ]; then
  mcp=$(printf '%s' "$CP" | tr ':' '\n' | grep -v "^$TARGET/classes\$" | paste -sd:)
  if ! java -cp "$mcp" com.android.manifmerger.Merger --main "$BASE/src/main/AndroidManifest.xml" "${libs[@]}" \
      --property PACKAGE="$PKG" --property MIN_SDK_VERSION="$MIN" --property TARGET_SDK_VERSION="$TGT" \
      --out "$OUT/AndroidManifest.xml" > "$OUT/merger.log" 2>&1; then
    cat "$OUT/merger.log"; exit 1
  fi
else
  cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
fi
log "manifest merged"

# --- 2a: AAR res copies, aapt2-only forms rewritten for aapt v1 ---
resdirs=()
for n in $(printf '%s\n' "${names[@]}" | sort); do
  [ -d "$AAR/$n/res" ] || continue
  d="$OUT/aar-res/$n"; cp -r "$AAR/$n/res" "$d"; resdirs+=(-S "$d")
  find "$d" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
    s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
    s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;'
  if grep -rlq '<macro ' "$d" 2>/dev/null; then
    perl -e '
      my %m; my @files = @ARGV;
      for my $f (@files) { open my $h, "<", $f; local $/; my $t = <$h>;
        while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
      for my $f (@files) { open my $h, "<", $f; local $/; my $t = <$h>; close $h; my $o = $t;
        for (1..5) { $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
        $t =~ s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g;
        if ($t ne $o) { open my $w, ">", $f; print $w $t } }' $(grep -rl -e '<macro ' -e '@macro/' "$d")
  fi
  find "$d" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' -print0 \
    | xargs -0 -r sed -i 's/="@id\//="@+id\//g'
done

# --- 2b: framework ids newer than API 29 (framework-ext) ---
ext=()
aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$OUT/fw-names.txt"
{ grep -rhoE '(@android:|\?android:|android:attr/)(attr/|color/|dimen/|style/|drawable/|string/)?[A-Za-z0-9_.]+' "$OUT/aar-res" "$BASE/src/main/res" 2>/dev/null || true
  grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$OUT/aar-res" "$BASE/src/main/res" 2>/dev/null || true
  grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$OUT/aar-res" 2>/dev/null || true
  grep -hoE ' android:[A-Za-z0-9_]+=' "$OUT/AndroidManifest.xml" $(find "$OUT/aar-res" "$BASE/src/main/res" -name '*.xml' 2>/dev/null) 2>/dev/null || true
} | sed -E 's/^name="android:([A-Za-z0-9_]+)"$/attr\/\1/; s/^<attr name="android:([A-Za-z0-9_]+)"$/attr\/\1/;
          s/^ android:([A-Za-z0-9_]+)=$/attr\/\1/; s/^\?android:attr\//attr\//; s/^\?android:/attr\//; s/^@android:attr\//attr\//;
          s/^@android://; s/^android:attr\//attr\//' | grep -E '^[a-z]+/' | sort -u > "$OUT/used-names.txt"
comm -23 "$OUT/used-names.txt" "$OUT/fw-names.txt" > "$OUT/missing-names.txt" || true
if [ -s "$OUT/missing-names.txt" ]; then
  X=$OUT/framework-ext; mkdir -p "$X/res/values"; printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$X/AndroidManifest.xml"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for t in $(cut -d/ -f1 "$OUT/missing-names.txt" | sort -u); do
      javap -cp "$ANDROID_ALL" -constants "android.R\$$t" 2>/dev/null \
        | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);/\1 \2/p' > "$OUT/javap-$t.txt" || true
      grep "^$t/" "$OUT/missing-names.txt" | cut -d/ -f2 | while read -r nm; do
        id=$(awk -v k="$(echo "$nm" | tr . _)" '$1==k{print $2}' "$OUT/javap-$t.txt")
        [ -n "$id" ] || continue
        hex=$(printf '0x%08x' "$id")
        case $t in
          attr) echo "  <attr name=\"$nm\"/>";;
          color) echo "  <color name=\"$nm\">#ff000000</color>";;
          dimen) echo "  <dimen name=\"$nm\">0dp</dimen>";;
          string) echo "  <string name=\"$nm\"></string>";;
          style) echo "  <style name=\"$nm\"/>";;
          *) echo "  <item type=\"$t\" name=\"$nm\">#ff000000</item>";;
        esac
        echo "  <public type=\"$t\" name=\"$nm\" id=\"$hex\"/>"
      done
    done; echo '</resources>'; } > "$X/res/values/public.xml"
  if grep -q '<public ' "$X/res/values/public.xml"; then
    aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$OUT/framework-ext.apk" 2>&1 | grep -v 'entry count\|entryCount' || true
    ext=(-I "$OUT/framework-ext.apk")
    log "framework-ext: $(grep -c '<public ' "$X/res/values/public.xml") ids newer than API 29"
  fi
fi

# --- 2c: aapt ---
assets=()
[ -d "$BASE/src/main/assets" ] && assets+=(-A "$BASE/src/main/assets")
for n in "${names[@]}"; do [ -d "$AAR/$n/assets" ] && assets+=(-A "$AAR/$n/assets"); done
app_res=()
[ -d "$BASE/src/main/res" ] && app_res+=(-S "$BASE/src/main/res")
set +e
aapt package -f -m --auto-add-overlay -M "$OUT/AndroidManifest.xml" -I "$FW" "${ext[@]}" \
  "${app_res[@]}" "${resdirs[@]}" "${assets[@]}" -J "$GEN" --output-text-symbols "$OUT" \
  --custom-package "$PKG" --min-sdk-version "$MIN" --target-sdk-version "$TGT" -F "$TARGET/app-res.apk" \
  > "$OUT/aapt.log" 2>&1
rc=$?
set -e
grep -v -e 'entry count inconsistent' -e 'beyond type entryCount' -e 'is larger than entry count' -e 'Package not found for resource #0101' "$OUT/aapt.log" || true
[ $rc -eq 0 ] || { echo "android-res: aapt failed"; exit $rc; }
log "aapt: $TARGET/app-res.apk"

# --- 2d: R classes of the AAR packages, ids from aapt's R.txt ---
: > "$OUT/r-missing.txt"
for n in "${names[@]}"; do
  rt="$AAR/$n/R.txt"; [ -s "$rt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$AAR/$n/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] || continue
  f="$GEN/$(echo "$p" | tr . /)/R.java"; [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  awk -v pkg="$p" -v miss="$OUT/r-missing.txt" '
    FNR==NR { key=$2" "$3; if ($1=="int[]") { v=$0; sub(/^[^{]*/, "", v); arr[$3]=v } else val[key]=$4; next }
    { typ=$2; nm=$3; key=typ" "nm
      if ($1=="int[]") { if (!(nm in arr)) { print pkg" "key >> miss; next } ; line="    public static int[] "nm" = "arr[nm]";" }
      else { if (!(key in val)) { print pkg" "key >> miss; next } ; line="    public static int "nm" = "val[key]";" }
      body[typ]=body[typ] line "\n"; types[typ]=1 }
    END { print "package "pkg";\n\npublic final class R {"
      for (t in types) { print "  public static final class "t" {"; printf "%s", body[t]; print "  }" }
      print "}" }' "$OUT/R.txt" "$rt" > "$f"
done
log "R classes: $(find "$GEN" -name R.java | wc -l)"

# --- 3: Robolectric's build-system properties ---
P=$TARGET/generated-test-resources/robolectric/com/android/tools
mkdir -p "$P"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$OUT/AndroidManifest.xml" "$TARGET/app-res.apk" "$PKG" > "$P/test_config.properties"
