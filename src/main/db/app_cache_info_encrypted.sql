-- Plain source of the asset app_cache_info_encrypted.db (android-res.sh builds it into the merged
-- assets): known app cache folders under external storage, joined to the app that owns them.
-- Paths are plain; the code passes them through FoHelper.fo, whose stand-in returns them unchanged.
CREATE TABLE pack_info (pack_id INTEGER PRIMARY KEY, package_name TEXT, app_name TEXT);
CREATE TABLE cache_path (cache_id INTEGER PRIMARY KEY, type INTEGER, info TEXT, pkg_id INTEGER, path TEXT);
INSERT INTO pack_info VALUES (1, 'com.tencent.mm', '微信');
INSERT INTO pack_info VALUES (2, 'com.tencent.mobileqq', 'QQ');
INSERT INTO pack_info VALUES (3, 'com.sina.weibo', '微博');
INSERT INTO cache_path VALUES (1, 1, '日志', 1, '/tencent/MicroMsg/xlog');
INSERT INTO cache_path VALUES (2, 1, '缓存', 1, '/tencent/MicroMsg/CheckResUpdate');
INSERT INTO cache_path VALUES (3, 1, '缓存', 2, '/tencent/MobileQQ/diskcache');
INSERT INTO cache_path VALUES (4, 1, '缩略图', 2, '/tencent/MobileQQ/thumb');
INSERT INTO cache_path VALUES (5, 1, '缓存', 3, '/sina/weibo/.cache');
