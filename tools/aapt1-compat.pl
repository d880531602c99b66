#!/usr/bin/perl
# Rewrites AAR res folders (our unpacked copies under target/aar) into what Debian's aapt (v1, Android 10) accepts;
# each rule is an aapt2-era form that aapt v1 rejects:
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <macro name="m">v</macro>              -> removed; every @macro/m in any res xml replaced by v (material >= 1.6)
#   <dimen name="x">30%</dimen>            -> <item name="x" type="dimen" format="fraction">30%</item>
#   <attr name="android:x" format="..."/>  -> format dropped (else "Attribute android:x has already been defined")
#   the same <attr> twice in one <declare-styleable> -> kept once
#   ="@id/x" in layouts etc. before its @+id -> ="@+id/x"
#   <staging-public-group>/<overlayable> blocks -> removed
# Usage: aapt1-compat.pl RESDIR...
use strict; use warnings; use File::Find;
my @dirs = grep { -d } @ARGV;
my (@files, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ && -f }, @dirs);
for my $f (@files) {
  next unless $f =~ m{/values[^/]*/[^/]+\.xml$};
  open my $fh, '<', $f or die "$f: $!"; local $/; my $s = <$fh>; close $fh;
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2; }
}
for my $f (@files) {
  open my $fh, '<', $f or die "$f: $!"; local $/; my $s = <$fh>; close $fh;
  my $o = $s;
  if ($f =~ m{/values[^/]*/[^/]+\.xml$}) {
    $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}gs;
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    # <dimen name="x">30%</dimen>: aapt v1 takes a fraction only as an item with format="fraction"
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $s =~ s{<staging-public-group\b.*?</staging-public-group>\s*}{}gs;
    $s =~ s{<staging-public-group-final\b.*?</staging-public-group-final>\s*}{}gs;
    $s =~ s{<overlayable\b.*?</overlayable>\s*}{}gs;
    # <attr format="dimension" name="android:x"/> in a styleable re-defines a framework attr for aapt v1: drop the format
    $s =~ s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")}{$1$2}g;
    $s =~ s{(<attr\b[^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
    $s =~ s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{
      my ($a, $body, $z) = ($1, $2, $3); my %seen;
      $body =~ s{(\s*<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>))}{ $seen{$2}++ ? '' : $1 }gse;
      "$a$body$z" }gse;
  }
  else {
    $s =~ s{="\@id/}{="\@+id/}g;
  }   # aapt v1 wants @+id/ where an id is used before it is declared
  if (%macro) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{ exists $macro{$1} ? $macro{$1} : "\@macro/$1" }ge; }
  if ($s ne $o) { open my $w, '>', $f or die "$f: $!"; print $w $s; close $w; }
}
printf "aapt1-compat: %d xml files, %d macros\n", scalar(@files), scalar(keys %macro);
