#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes into target/classes
# (SmartRefreshLayout rewritten from the support library to AndroidX), links the resources with
# Debian's aapt under the ids R.java gives, and writes Robolectric's test_config.properties.
# Called by pom.xml: resources.sh <jarjar class path> <framework-res.apk>
set -euo pipefail
JARJAR_CP=$1
FRAMEWORK=$2
T=target
A=$T/aars
GEN=$T/generated-res
rm -rf "$A" "$GEN" "$T/generated-sources/aapt"
mkdir -p "$A" "$GEN/values" "$T/generated-sources/aapt" "$T/classes"

pkgs=()
res=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" -d "$A/$n"
  jars=("$A/$n/classes.jar")
  [ -d "$A/$n/libs" ] && jars+=("$A/$n"/libs/*.jar)
  for j in "${jars[@]}"; do
    [ -f "$j" ] || continue
    case "$n" in
      refresh-*) java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process build/jarjar-rules.txt "$j" "$j.x" && mv "$j.x" "$j" ;;
    esac
    unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  done
  if [ -d "$A/$n/res" ] && [ -n "$(ls -A "$A/$n/res")" ]; then
    # aapt v1 takes neither <id name=…/> nor a format on android: attributes
    find "$A/$n/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' \
      -e 's#(<attr )format="[^"]*" (name="android:)#\1\2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    res+=(-S "$A/$n/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$A/$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# public.xml: R.java's ids for the resources that exist; every id of R.java and of the libraries declared
R=src/main/java/com/drametra/cn/R.java
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk '/static final class/ { type = $5 } /static final int/ { gsub(";", "", $7); print type, $5, $7 }' "$R" |
  while read -r type name id; do
    xml=$name
    if [ "$type" != id ]; then
      if compgen -G "src/main/res/$type*/$name.*" >/dev/null || compgen -G "$A/*/res/$type*/$name.*" >/dev/null; then :
      elif grep -qs "name=\"$name\"" src/main/res/values*/*.xml; then :
      elif [ "$type" = style ] && grep -qs "name=\"${name//_/.}\"" src/main/res/values*/*.xml; then xml=${name//_/.}
      else continue; fi
    fi
    printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$xml" "$id"
  done
  echo '</resources>'
} > "$GEN/values/public.xml"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { awk '/static final class id/ { on = 1; next } /static final class/ { on = 0 } on && /static final int/ { print $5 }' "$R"
    cat "$A"/*/R.txt 2>/dev/null | awk '$2 == "id" { print $3 }'; } | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$GEN/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res -S "$GEN" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/aapt" --output-text-symbols "$T" -F "$T/resources.ap_"
rm -f "$T/generated-sources/aapt/com/drametra/cn/R.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.drametra.cn
CONF
