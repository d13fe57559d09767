<?xml version='1.0' encoding='ISO-8859-1' ?>
<!-- Help set "sds" of the desktop client, shown through SASJavaHelp. -->
<helpset version="2.0">
  <title>Genomics Client Help</title>
  <maps>
    <homeID>about</homeID>
    <mapref location="sds/Map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>sds/TOC.xml</data>
  </view>
</helpset>
