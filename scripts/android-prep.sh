#!/usr/bin/env bash
# Build step for the Android side: unpacks the AARs' classes into target/classes (so they are on
# the compile and test class path), writes the AARs' own R
# classes from their R.txt, and compiles the app's manifest and res/ with aapt into R.java and a
# resource apk that Robolectric reads. Run by Maven (generate-sources) with the target folder.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/target}
out=$target/android
gen=$target/generated-sources/android
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out" "$gen"

# 1. The classes of every AAR (copied by maven-dependency-plugin into target/aars).
if [ ! -f "$out/aars.stamp" ] || [ "$root/pom.xml" -nt "$out/aars.stamp" ] || [ "$0" -nt "$out/aars.stamp" ]; then
  for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qqo "$aar" classes.jar R.txt AndroidManifest.xml -d "$dir" || [ $? -eq 11 ]  # 11: some absent
    if [ -f "$dir/classes.jar" ]; then
      unzip -qqo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]
      # Kotlin finds the AARs' top-level functions through their module files (one name per AAR).
      unzip -qqo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$dir/kotlin" || [ $? -eq 11 ]
      for km in "$dir"/kotlin/META-INF/*.kotlin_module; do
        if [ -f "$km" ]; then mkdir -p "$target/classes/META-INF"; cp "$km" "$target/classes/META-INF/$(basename "$dir")-$(basename "$km")"; fi
      done
    fi
  done
  touch "$out/aars.stamp"
fi

# 2. The AARs' R classes: one R.java per package, every name of a type with one id in all of them.
for dir in "$target"/aars/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  sed "s|^|$pkg |" "$dir/R.txt"
done | awk -v gen="$gen" '
  function idof(type, name,   k) {
    k = type "/" name
    if (!(k in ids)) {
      if (!(type in tt)) tt[type] = 64 + ntypes++
      ids[k] = sprintf("0x7f%02x%04x", tt[type], count[type]++)
    }
    return ids[k]
  }
  $2 == "int" && $3 != "styleable" { seen[$1, $3, $4] = 1; entry[$1] = entry[$1] $3 " " $4 "\n"; next }
  $2 == "int[]" { arrays[$1, $4] = 1; styl[$1] = styl[$1] $4 "\n"; next }
  $2 == "int" && $3 == "styleable" { idx[$1, $4] = $5; pkgs[$1] = 1; styl[$1] = styl[$1] $4 "=" $5 "\n"; next }
  { pkgs[$1] = 1 }
  END {
    for (p in pkgs) pkgs[p] = 1
    for (p in entry) pkgs[p] = 1
    for (p in pkgs) {
      file = gen "/" p; gsub(/\./, "/", file); system("mkdir -p " file); file = file "/R.java"
      print "package " p ";\n\npublic final class R {" > file
      n = split(entry[p], lines, "\n"); delete bytype
      for (i = 1; i <= n; i++) if (lines[i] != "") { split(lines[i], f, " "); if (!((f[1], f[2]) in done)) { done[f[1], f[2]] = 1; bytype[f[1]] = bytype[f[1]] "    public static final int " f[2] " = " idof(f[1], f[2]) ";\n" } }
      delete done
      for (t in bytype) print "  public static final class " t " {\n" bytype[t] "  }" > file
      m = split(styl[p], s, "\n"); body = ""; delete members; delete names
      for (i = 1; i <= m; i++) if (s[i] != "") {
        if (index(s[i], "=")) { split(s[i], kv, "="); if (!(kv[1] in members)) { members[kv[1]] = kv[2]; body = body "    public static final int " kv[1] " = " kv[2] ";\n" } }
        else names[s[i]] = 1
      }
      for (a in names) {
        delete slot; size = 0
        for (mname in members) if (index(mname, a "_") == 1) {
          attr = substr(mname, length(a) + 2)
          if (members[mname] + 1 > size) size = members[mname] + 1
          slot[members[mname]] = (attr ~ /^android_/) ? "android.R.attr." substr(attr, 9) : idof("attr", attr)
        }
        list = ""
        for (i = 0; i < size; i++) list = list (i ? ", " : "") ((i in slot) ? slot[i] : "0")
        body = body "    public static final int[] " a " = { " list " };\n"
      }
      if (body != "") print "  public static final class styleable {\n" body "  }" > file
      print "}" > file
      close(file)
    }
  }'

# 3. The app: R.java and the resource apk. The views of media3-ui (PlayerView) inflate their own
# layouts, so its resources go into the apk too, and its R class comes from the same table.
m3ui=$(ls -d "$target"/aars/media3-ui-*/ 2>/dev/null | head -1 || true)
extra=()
if [ -n "$m3ui" ]; then
  [ -d "$m3ui/res" ] || unzip -qqo "${m3ui%/}.aar" 'res/*' -d "$m3ui"
  extra=(-S "$m3ui/res" --auto-add-overlay --extra-packages androidx.media3.ui)
fi
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${extra[@]}" \
  -I "$framework" -F "$out/resources.apk"
