-- Plain source of the asset app_cache_info_encrypted.db (android-res.sh builds it into the merged
-- assets): known app cache folders under external storage, joined to the app that owns them. The
-- WeChat, QQ/TIM and Weibo folders that SocialCacheSources scans are not listed here.
-- Paths are plain; the code passes them through FoHelper.fo, whose stand-in returns them unchanged.
CREATE TABLE pack_info (pack_id INTEGER PRIMARY KEY, package_name TEXT, app_name TEXT);
CREATE TABLE cache_path (cache_id INTEGER PRIMARY KEY, type INTEGER, info TEXT, pkg_id INTEGER, path TEXT);
INSERT INTO pack_info VALUES (1, 'com.kugou.android', '酷狗音乐');
INSERT INTO pack_info VALUES (2, 'com.baidu.BaiduMap', '百度地图');
INSERT INTO pack_info VALUES (3, 'com.sina.weibo', '微博');
INSERT INTO cache_path VALUES (1, 1, '缓存', 1, '/kugou/.imagecache');
INSERT INTO cache_path VALUES (2, 1, '日志', 1, '/kugou/log');
INSERT INTO cache_path VALUES (3, 1, '缓存', 2, '/BaiduMap/cache');
INSERT INTO cache_path VALUES (4, 1, '日志', 2, '/BaiduMap/log');
INSERT INTO cache_path VALUES (5, 1, '缓存', 3, '/sina/weibo/.cache');
