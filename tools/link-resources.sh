#!/bin/sh
# Unpacks the AARs that Maven copied to target/dependency into target/classes and links
# their resources with the app's through Debian's aapt: R classes and target/app.apk.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/gen && mkdir -p $T/aar $T/gen $T/classes
RES="-S src/main/res" PKGS=""
for aar in $T/dependency/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt p -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk $RES \
  --auto-add-overlay --extra-packages "${PKGS#:}" -J $T/gen -F $T/app.apk
javac -nowarn -d $T/classes $(find $T/gen -name '*.java')
