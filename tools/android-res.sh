#!/usr/bin/env bash
# Maven runs it (generate-sources) after copying the AARs to target/aar. From the project dir:
#   tools/android-res.sh R.java [AndroidManifest.xml] [res dir]
set -euo pipefail
R_JAVA=${1:?usage: android-res.sh R.java [AndroidManifest.xml] [res dir]}
MANIFEST=${2:-src/main/AndroidManifest.xml}; RES=${3:-src/main/res}; ASSETS=src/main/assets
T=target; OUT=$T/android; GEN=$T/generated-sources/android-r; BASE=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
AAPT2=${AAPT2:-aapt2}   # Debian package "aapt" ships /usr/bin/aapt2 too (amd64 and arm64)

if ! command -v "$AAPT2" >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-res: apt-get install aapt android-framework-res unzip" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res unzip >/dev/null 2>&1 ||
      { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip >/dev/null; }
  else echo "android-res: run apt-get install aapt android-framework-res unzip" >&2; exit 1; fi
fi

STAMP=$OUT/.stamp   # skip when no input changed since the last run
if [ -f "$STAMP" ] && [ -f $T/test-classes/com/android/tools/test_config.properties ] &&
   [ -z "$(find "${BASH_SOURCE[0]}" pom.xml "$R_JAVA" "$MANIFEST" "$RES" $T/aar \
           $( [ -d $ASSETS ] && echo $ASSETS ) -newer "$STAMP" -print -quit 2>/dev/null)" ]; then exit 0; fi
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/aar" "$OUT/flat" "$OUT/symbols" "$GEN" $T/classes $T/test-classes/com/android/tools
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# 0. SmartRefreshLayout is built against android.support: rewrite it to AndroidX (once per copy)
shopt -s nullglob
for aar in $T/aar/refresh-*.aar; do
  [ -f "$aar.done" ] && [ "$aar.done" -nt "$aar" ] && continue
  java -cp "$T/jetifier/*" tools/Jetify.java "$aar" && touch "$aar.done"
done

# 1. AARs (exit code 11 of unzip: a listed name is not in the archive)
OVERLAYS=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$OUT/aar/$n
  unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? = 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -qo "$j" -d $T/classes -x META-INF/MANIFEST.MF 2>/dev/null || [ $? = 11 ]; done
  if [ -d "$d/res" ]; then "$AAPT2" compile --dir "$d/res" -o "$OUT/flat/$n.zip"; OVERLAYS+=(-R "$OUT/flat/$n.zip"); fi
  if [ -s "$d/R.txt" ]; then cat "$d/R.txt" >> "$OUT/symbols/$(pkg_of "$d/AndroidManifest.xml")"; fi
done
"$AAPT2" compile --dir "$RES" -o "$OUT/flat/app.zip"

# 2. "type name 0x7f......" per int of R.java (styleable left out) -> stable ids. R.java writes
#    style Theme.App as Theme_App: dotted style names found in the values are mapped back.
APP_PKG=$(pkg_of "$MANIFEST")
awk '/static final class [A-Za-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i+1) }
     type != "styleable" && match($0, /static final int [A-Za-z0-9_]+ = (0x[0-9a-fA-F]+|[0-9]+);/) {
       split(substr($0, RSTART, RLENGTH), f, /[ =;]+/); v = f[5]
       printf "%s %s %s\n", type, f[4], (v ~ /^0x/) ? tolower(v) : sprintf("0x%08x", v + 0) }' \
  "$R_JAVA" | sort > "$OUT/R-handkept.txt"
{ grep -rhoE '<style [^>]*name="[^"]*\.[^"]*"' /dev/null "$RES"/values* "$OUT"/aar/*/res/values* || true; } |
  sed -E 's/.*name="([^"]*)"/\1/' | sort -u > "$OUT/dotted-styles.txt"
awk -v pkg="$APP_PKG" -v dotted="$OUT/dotted-styles.txt" '
  BEGIN { while ((getline n < dotted) > 0) { u = n; gsub(/\./, "_", u); real[u] = n } }
  { name = ($1 == "style" && ($2 in real)) ? real[$2] : $2; printf "%s:%s/%s = %s\n", pkg, $1, name, $3 }' \
  "$OUT/R-handkept.txt" > "$OUT/stable-ids.txt"

# 3. link; of -R overlays the last wins: AARs first, the app last
"$AAPT2" link -o "$OUT/resources.ap_" -I "$FW" --manifest "$MANIFEST" --auto-add-overlay \
  --stable-ids "$OUT/stable-ids.txt" --output-text-symbols "$OUT/R.txt" \
  $( [ -d $ASSETS ] && echo "-A $ASSETS" ) "${OVERLAYS[@]}" -R "$OUT/flat/app.zip"

# 4. AAR R classes. An R.txt also lists its dependencies' names; ones the table lacks are dropped.
for f in "$OUT"/symbols/*; do
  pkg=$(basename "$f"); mkdir -p "$GEN/${pkg//.//}"
  sort -u "$f" | awk -v pkg="$pkg" '
    NR == FNR { v = $4; if ($1 == "int[]") { v = $0; sub(/^[^{]*\{/, "", v); sub(/\}.*/, "", v) }
                val[$2 " " $3] = v; next }
    ($2 " " $3) in val {
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      v = val[$2 " " $3]
      body[$2] = body[$2] "    public static final " ($1 == "int[]" ? "int[] " $3 " = {" v "};" : "int " $3 " = " v ";") "\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
          print "}" }' "$OUT/R.txt" - > "$GEN/${pkg//.//}/R.java"
done

# 5. a hand-kept id that differs from the table fails; names without a resource, and app
#    resources without an id in R.java (enum/flag ids and AAR names aside), are listed
awk '$1 == "int" && $2 != "styleable" { print $2, $3, $4 }' "$OUT/R.txt" | sort > "$OUT/R-linked.txt"
awk -v missing="$OUT/R-missing.txt" 'NR == FNR { id[$1 " " $2] = $3; next }
  !(($1 " " $2) in id) { print > missing; next }
  id[$1 " " $2] != $3 { print "android-res: R." $1 "." $2 " = " $3 " but the table has " id[$1 " " $2] > "/dev/stderr"; bad = 1 }
  END { exit bad }' "$OUT/R-linked.txt" "$OUT/R-handkept.txt"
{ cat /dev/null "$OUT"/aar/*/R.txt | awk '$1 == "int" { print $2, $3 }'
  grep -rhoE '<(enum|flag) name="[^"]*"' /dev/null "$OUT"/aar/*/res/values* | sed -E 's/.*"(.*)"/id \1/' || true
} | sort -u > "$OUT/lib-names.txt"
awk 'NR == FNR { skip[$1 " " $2] = 1; next } FILENAME == ARGV[2] { skip[$1 " " $2] = 1; next }
     !(($1 " " $2) in skip)' "$OUT/lib-names.txt" "$OUT/R-handkept.txt" "$OUT/R-linked.txt" > "$OUT/R-new.txt"
[ -s "$OUT/R-missing.txt" ] && echo "android-res: $(wc -l < "$OUT/R-missing.txt") names of R.java have no resource: $OUT/R-missing.txt" >&2
[ -s "$OUT/R-new.txt" ] && echo "android-res: $(wc -l < "$OUT/R-new.txt") resources have no id in R.java: $OUT/R-new.txt" >&2

# 6. Robolectric (binary resources) reads this from the test class path
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$BASE/$MANIFEST
android_resource_apk=$BASE/$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
touch "$STAMP"
