#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR to <build>/aars/*.aar (test-only AARs to <build>/test-aars/*.aar).
#   0. unzips each AAR to <build>/aar-unpacked/<file name>/
#   1. puts each AAR's classes.jar (and libs/*.jar) into <build>/classes (test AARs: <build>/test-classes)
#   2. copies each AAR's res/ to <build>/aar-res/<name>/ and fixes what aapt v1 rejects
#   3. runs Debian's aapt (v1) -> the app's R.java + R.txt + a resource apk, then writes for each
#      AAR package a small R.java holding only the symbols of that AAR's R.txt (with the app's ids)
#   4. writes com/android/tools/test_config.properties so Robolectric finds the apk and manifest
# Usage: android-res.sh <project basedir> <project build dir>
set -euo pipefail
shopt -s nullglob

BASE=$1
T=$2
AARS=$T/aar-unpacked/main
TEST_AARS=$T/aar-unpacked/test
RES=$T/aar-res
GEN=$T/generated-sources/r
APK=$T/android/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$RES" "$GEN" "$(dirname "$APK")"

# Nothing to do when no input changed since the last run (keeps `mvn test` without clean fast;
# the stamp lives in target/classes so that losing target/classes redoes the unzip).
STAMP=$T/classes/.android-res.stamp
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] \
   && [ -z "$(find "$BASE/pom.xml" "$0" "$MANIFEST" "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/db" \
                   "$T/aars" "$T/test-aars" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android-res.sh: up to date"
  exit 0
fi

# ---- 0. unzip the AARs ----------------------------------------------------------------------
if command -v unzip >/dev/null && [ -z "${USE_JAR_TOOL:-}" ]; then
  unzip_to() { unzip -qo "$1" -d "$2"; }
else  # the JDK's jar tool (paths are absolute: Maven passes absolute directories)
  unzip_to() { mkdir -p "$2" && (cd "$2" && jar xf "$1"); }
fi
rm -rf "$T/aar-unpacked" && mkdir -p "$AARS" "$TEST_AARS"
for f in "$T"/aars/*.aar; do unzip_to "$f" "$AARS/$(basename "$f" .aar)"; done
for f in "$T"/test-aars/*.aar; do unzip_to "$f" "$TEST_AARS/$(basename "$f" .aar)"; done

# ---- 1. AAR classes onto the class path --------------------------------------------------------
unjar() { # $1 = jar, $2 = destination dir (META-INF/*.kotlin_module must stay: kotlinc needs them)
  if [ -f "$1" ]; then unzip_to "$1" "$2"; fi
}
for d in "$AARS"/*/; do
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unjar "$j" "$T/classes"; done
done
for d in "$TEST_AARS"/*/; do
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unjar "$j" "$T/test-classes"; done
done

# ---- 2. AAR resources, fixed for aapt v1 ------------------------------------------------------
fix_res() { # $1 = a copy of an AAR's res/ folder
  # values: <id name="x"/> -> <item type="id" name="x"/>; no format= on android:* attrs;
  #         no attr twice in one declare-styleable
  find "$1" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")}{$1$2}g;
    s{(<attr\b[^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{
      my ($open, $body, $close) = ($1, $2, $3); my %seen;
      $seen{$1} = 1 while $body =~ /<attr\b[^>]*?\bname="([^"]+)"[^>]*(?<!\/)>/g;  # <attr name="x">..</attr> wins
      $body =~ s{(\s*<attr\b[^>]*?/>)}{ my $t = $1; my ($n) = $t =~ /\bname="([^"]+)"/;
                                        ($n && $seen{$n}++) ? "" : $t }ge;
      "$open$body$close" }gse;
  ' {} +
  # layouts: ids referenced before their definition
  find "$1" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/(?!android:)}{"\@+id/}g' {} +
}

# Support library 28 (com.android.support.*, android.arch.*) beside androidx: aapt v1 refuses their
# same-named resources, so a support AAR keeps only what the app and androidx res do not define
# (by type and name; a same-named attr inside a support declare-styleable stays as <attr name="x"/>),
# except that a same-named support layout stays as support28_<name>, which the support packages' R names.
drop_defined() { # $1.. = res dirs that win; then -- and the support res copies to filter
  python3 - "$@" <<'PY'
import os, re, sys
args = sys.argv[1:]; cut = args.index("--"); keep, sup = args[:cut], args[cut + 1:]
TOP = re.compile(r'\s*(?:<!--.*?-->|<([\w-]+)\b([^>]*?)(?:/>|>(.*?)</\1\s*>))', re.S)
ATTR = re.compile(r'<attr\b([^>]*?)(?:/>|>.*?</attr\s*>)', re.S)
ARR = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}
name_of = lambda a: (re.search(r'\bname="([^"]+)"', a) or [None, None])[1]
def key(tag, a):
    t = re.search(r'\btype="([^"]+)"', a) if tag == "item" else None
    return (t[1] if t else ARR.get(tag, tag)), name_of(a)
def values(res):
    for dp, _, fs in os.walk(res):
        if os.path.basename(dp).startswith("values"):
            for f in fs:
                if f.endswith(".xml"): yield os.path.join(dp, f)
def files(res):
    for dp, _, fs in os.walk(res):
        if not os.path.basename(dp).startswith("values"):
            for f in fs: yield ((os.path.basename(dp).split("-")[0], f.split(".")[0]), os.path.join(dp, f))
defined = set()
for res in keep:
    defined.update(k for k, _ in files(res))
    for f in values(res):
        text = open(f, encoding="utf-8").read()
        pos, end = text.index(">", text.index("<resources")) + 1, text.rindex("</resources")
        while (m := TOP.match(text, pos, end)):
            pos = m.end()
            if m[1]:
                defined.add(key(m[1], m[2]))
                defined.update(("attr", name_of(a[1])) for a in ATTR.finditer(m[3] or ""))
renamed = {k[1] for res in sup for k, _ in files(res) if k in defined and k[0] == "layout"}
REF = re.compile(r'@layout/(%s)\b' % "|".join(map(re.escape, renamed or ["-"])))
for res in sup:
    for k, f in list(files(res)):
        if k[1] in renamed and k[0] == "layout":  # support code casts their views to support classes
            os.rename(f, os.path.join(os.path.dirname(f), "support28_" + os.path.basename(f)))
        elif k in defined: os.remove(f)
    for dp, _, fs in os.walk(res):
        for f in (os.path.join(dp, f) for f in fs if f.endswith(".xml")):
            t = open(f, encoding="utf-8").read()
            if REF.search(t): open(f, "w", encoding="utf-8").write(REF.sub(r"@layout/support28_\1", t))
    for f in values(res):
        text = open(f, encoding="utf-8").read()
        start, end = text.index(">", text.index("<resources")) + 1, text.rindex("</resources")
        out, pos = [], start
        while (m := TOP.match(text, pos, end)):
            pos = m.end()
            if not m[1]: continue
            if key(m[1], m[2]) in defined: continue
            el = m[0]
            if m[1] == "declare-styleable":
                el = ATTR.sub(lambda a: '<attr name="%s"/>' % name_of(a[1]) if ("attr", name_of(a[1])) in defined
                              and not name_of(a[1]).startswith("android:") else a[0], el)
            out.append(el)
        open(f, "w", encoding="utf-8").write(text[:start] + "".join(out) + "\n" + text[end:])
PY
}

S_ARGS=()
if [ -d "$BASE/src/main/res" ]; then S_ARGS+=(-S "$BASE/src/main/res"); fi  # first -S wins over the overlays
LIB_R=()   # "package=path/to/R.txt" for every AAR that has resources symbols
KEEP=("$BASE/src/main/res") SUP=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then LIB_R+=("$pkg=$d/R.txt"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "${RES:?}/$name"
    cp -r "$d/res" "$RES/$name"
    fix_res "$RES/$name"
    S_ARGS+=(-S "$RES/$name")
    case $name in com.android.support.*|android.arch.*) SUP+=("$RES/$name") ;; *) KEEP+=("$RES/$name") ;; esac
  fi
done
if [ ${#SUP[@]} -gt 0 ]; then drop_defined "${KEEP[@]}" -- "${SUP[@]}"; fi
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)

# ---- 3. aapt: R.java + R.txt for the app, the resource apk; then a small R.java per AAR package ---
rm -rf "$GEN" && mkdir -p "$GEN"
# assets: src/main/assets plus one SQLite file built from each plain src/main/db/NAME.sql (NAME.db)
ASSETS=$T/merged-assets
rm -rf "$ASSETS" && mkdir -p "$ASSETS"
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$ASSETS/"; fi
for sql in "$BASE"/src/main/db/*.sql; do
  python3 -c 'import sqlite3, sys; sqlite3.connect(sys.argv[2]).executescript(open(sys.argv[1], encoding="utf-8").read())' \
    "$sql" "$ASSETS/$(basename "$sql" .sql).db"
done
A_ARGS=(-A "$ASSETS")
# Other packages whose R the code imports get a copy of the app's R (aapt's --extra-packages).
EXTRA_R=com.torrebex.clean3v2:com.dorratia.base:com.qq.e:com.bytedance.sdk.openadsdk:com.umeng.umcrash
aapt package -f -m --auto-add-overlay --extra-packages "$EXTRA_R" \
  -M "$MANIFEST" -I "$FRAMEWORK" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" -F "$APK" --output-text-symbols "$(dirname "$APK")"
# (aapt's own --extra-packages would write the app's whole R (~37k lines) once per package:
#  ~1.3M lines for 35 packages, ~18 s of javac. Instead each AAR package gets only the symbols
#  of its own R.txt, with the app's final ids.)
perl -e '
  my ($appR, $gen, $app, @libs) = @ARGV;
  my %val;
  open my $fh, "<", $appR or die "$appR: $!";
  while (<$fh>) { $val{"$2 $3"} = [$1, $4] if /^(int(?:\[\])?) (\w+) (\w+) (.*?)\s*$/ }
  my (%syms, $missing);
  for (@libs) {
    my ($pkg, $file) = split /=/, $_, 2;
    open my $f, "<", $file or die "$file: $!";
    while (<$f>) { $syms{$pkg}{$1}{$2} = 1 if /^int(?:\[\])? (\w+) (\w+) / }
  }
  for my $pkg (grep { $_ ne $app } sort keys %syms) {
    (my $dir = $pkg) =~ s{\.}{/}g; $dir = "$gen/$dir";
    system("mkdir", "-p", $dir) == 0 or die;
    open my $o, ">", "$dir/R.java" or die;
    print $o "package $pkg;\n\npublic final class R {\n  private R() {}\n";
    for my $type (sort keys %{$syms{$pkg}}) {
      print $o "  public static final class $type {\n    private $type() {}\n";
      for my $name (sort keys %{$syms{$pkg}{$type}}) {
        my $v = ($pkg =~ /^android\.(support|arch)\./ && $val{"$type support28_$name"})  # renamed support layout
                || $val{"$type $name"} or do { $missing++; next };   # not in the merged resources
        print $o "    public static final $v->[0] $name = $v->[1];\n";
      }
      print $o "  }\n";
    }
    print $o "}\n";
  }
  print STDERR "android-res.sh: $missing AAR R.txt symbols not in the merged resources (left out)\n" if $missing;
' "$(dirname "$APK")/R.txt" "$GEN" "$APP_PKG" "${LIB_R[@]}"

# ---- 4. tell Robolectric where the resources are ----------------------------------------------
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$APP_PKG"
  echo "android_merged_assets=$ASSETS"
} > "$T/test-classes/com/android/tools/test_config.properties"
touch "$STAMP"
echo "android-res.sh: $(ls -d "$AARS"/*/ | wc -l) AARs, R for $APP_PKG + ${#LIB_R[@]} AAR R.txt files, apk $APK"
